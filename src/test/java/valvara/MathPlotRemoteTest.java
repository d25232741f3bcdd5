/*
 * Compares spectrogram results through an exported RMI stub with direct calls, and checks that
 * errors and disposal reach the client as RemoteExceptions.
 */
package valvara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.rmi.RemoteException;

import org.junit.Test;

public class MathPlotRemoteTest {
	@Test
	public void soectrogramThroughTheStubUntilDisposed() throws Exception {
		MathPlot plot = new MathPlot();
		MathPlotRemote remote = RemoteProxy.newProxyFor(plot, MathPlotRemote.class);
		Object[] inputs = MathPlotTest.spectrogramInputs("onesided");
		assertArrayEquals((double[][]) plot.soectrogram(1, inputs)[0], (double[][]) remote.soectrogram(1, inputs)[0]);
		try {
			remote.soectrogram(1, MathPlotTest.spectrogramInputs("sideways"));
			fail();
		} catch (RemoteException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("freqrange"));
		}
		// Disposing through the stub disposes plot and unexports the proxy, so the next call must
		// fail with a RemoteException.
		remote.dispose();
		try {
			remote.plotsin(1, 1, 0);
			fail();
		} catch (RemoteException expected) {
		}
	}
}
