/*
 * Runs plotsin, soectrogram and main on one shared MathPlot, checking output shapes, the frequency
 * the spectrogram finds and the error messages for bad inputs.
 */
package valvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MathPlotTest {
	/**
	 * Started once before all tests and disposed once after them, so every test shares one
	 * runtime.
	 */
	private static MathPlot sPlot;

	@BeforeClass
	public static void start() throws MWException {
		sPlot = new MathPlot();
	}

	@AfterClass
	public static void stop() {
		sPlot.dispose();
	}

	/** A 100 Hz sine sampled at 1000 Hz for one second. */
	static double[] sine() {
		double[] x = new double[1000];
		for (int i = 0; i < x.length; i++)
			x[i] = Math.sin(2 * Math.PI * 100 * i / 1000.0);
		return x;
	}

	static Object[] spectrogramInputs(String freqrange) {
		// Signal, window 128, overlap 64, 128-point transform and 1000 Hz sampling, then
		// freqrange, spectrum type and frequency-axis place.
		return new Object[] {sine(), 128, 64, 128, 1000, freqrange, "power", "yaxis"};
	}

	@Test
	public void plotsinDrawsWithNoOutputsAndRefusesFourInputs() throws MWException {
		assertEquals(0, sPlot.plotsin(2.0, 5.0, 0.5).length);
		try {
			sPlot.plotsin(1, 2, 3, 4);
			fail();
		} catch (MWException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("too many inputs"));
		}
	}

	@Test
	public void soectrogramFindsTheSineAndNamesABadFreqrange() throws MWException {
		double[][] s = (double[][]) sPlot.soectrogram(1, spectrogramInputs("onesided"))[0];
		assertEquals(65, s.length);
		// Windows of 128 stepping by 128 - 64 = 64 fit fix((1000 - 64) / 64) = 14 times, one per
		// column.
		assertEquals(14, s[0].length);
		for (int c = 0; c < s[0].length; c++) {
			int strongest = 0;
			for (int r = 0; r < s.length; r++)
				if (s[r][c] > s[strongest][c])
					strongest = r;
			// Rows are 1000/128 = 7.8125 Hz apart starting at 0 Hz, so the 100 Hz sine peaks in
			// row round(12.8) = 13.
			assertEquals(Math.round(100 * 128 / 1000.0), strongest);
		}
		try {
			sPlot.soectrogram(1, spectrogramInputs("sideways"));
			fail();
		} catch (MWException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("freqrange"));
		}
	}

	@Test
	public void mainRunsMatlabNoparmWithoutAStackTrace() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			MathPlot.main(new String[0]);
		} finally {
			// Restored in finally so later tests keep the real stderr even if main throws.
			System.setErr(stderr);
		}
		assertEquals("", err.toString());
	}
}
