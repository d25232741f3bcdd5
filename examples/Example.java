import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import valvara.MathPlot;
import valvara.MathPlotRemote;

/** Makes a signal, plots a sine and prints the spectrogram of the signal, locally and through RMI. */
public class Example {
	static final double FS = 1000;
	static final int NFFT = 128;

	public static void main(String[] args) throws Exception {
		// 100 Hz for the first half second, 300 Hz for the second.
		double[] x = new double[1000];
		for (int i = 0; i < x.length; i++)
			x[i] = Math.sin(2 * Math.PI * (i < 500 ? 100 : 300) * i / FS);

		MathPlot plot = new MathPlot();
		plot.plotsin(2.0, 3.0, 0.5);
		print(plot.soectrogram(1, x, NFFT, 64, NFFT, FS, "onesided", "power", "yaxis"));

		// The same call through the RMI face; dispose() through it also disposes plot.
		MathPlotRemote remote = RemoteProxy.newProxyFor(plot, MathPlotRemote.class);
		print(remote.soectrogram(1, x, NFFT, 64, NFFT, FS, "onesided", "power", "yaxis"));
		remote.dispose();
	}

	/** Prints the size of the spectrogram and the frequency of the strongest row of each column. */
	static void print(Object[] result) {
		// The first output is the spectrogram, one row per frequency and one column per time
		// segment; an empty matrix would fail at s[0].
		double[][] s = (double[][]) result[0];
		StringBuilder peaks = new StringBuilder();
		for (int c = 0; c < s[0].length; c++) {
			int strongest = 0;
			for (int r = 0; r < s.length; r++)
				if (s[r][c] > s[strongest][c])
					strongest = r;
			// Row r lies at r * FS / NFFT Hz, 7.8125 Hz apart, so the 100 Hz half peaks at row 13
			// and prints as 101.5625.
			peaks.append(' ').append(strongest * FS / NFFT);
		}
		System.out.println("soectrogram: " + s.length + " x " + s[0].length + "; strongest (Hz):" + peaks);
	}
}
