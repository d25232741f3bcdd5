/*
 * Checks that MathPlot starts from a folder holding its archive or from component options, that a
 * folder lacking the archive fails with a message naming it, and that disposeAllInstances stops
 * every live instance.
 */
package valvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** MathPlot's starts from a folder or from options, and disposeAllInstances. */
public class ComponentOptionsTest {
	/**
	 * A fresh empty folder for each test, deleted after it, so one test's archive never reaches
	 * another.
	 */
	@Rule
	public TemporaryFolder fFolder = new TemporaryFolder();

	@Test
	public void aFolderHoldingTheArchiveServesCalls() throws Exception {
		try (InputStream ctf = MathPlot.class.getResourceAsStream("valvara.ctf")) {
			// Copying the archive out of the class path makes this folder the only place the
			// constructor can read it from.
			Files.copy(ctf, new File(fFolder.getRoot(), "valvara.ctf").toPath());
		}
		MathPlot plot = new MathPlot(fFolder.getRoot().getPath());
		try {
			double[][] s = (double[][]) plot.soectrogram(1, MathPlotTest.spectrogramInputs("onesided"))[0];
			// A onesided spectrum of a 128-point transform has 128/2 + 1 = 65 frequency rows.
			assertEquals(65, s.length);
		} finally {
			plot.dispose();
		}
	}

	@Test
	public void aFolderWithoutTheArchiveIsNamed() {
		try {
			new MathPlot(fFolder.getRoot().getPath());
			fail();
		} catch (MWException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("valvara.ctf"));
		}
	}

	@Test
	public void optionsWithoutASourceUseTheJarsArchiveAndStayUnchanged() throws MWException {
		// The archive source is null, so the test expects MathPlot to use the archive in its jar,
		// unpack it into the temporary folder, and leave the caller's options unchanged.
		MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(fFolder.getRoot().getPath()), null);
		MathPlot plot = new MathPlot(options);
		try {
			assertEquals(0, plot.plotsin(1, 1, 0).length);
		} finally {
			plot.dispose();
		}
		assertNull(options.getCtfSource());
		assertTrue(new File(fFolder.getRoot(), "plotsin.m").exists());
	}

	@Test
	public void disposeAllInstancesDisposesEveryInstance() throws MWException {
		MathPlot[] plots = {new MathPlot(), new MathPlot()};
		// Both instances exist before this call, so each must refuse any later call.
		MathPlot.disposeAllInstances();
		for (MathPlot plot : plots) {
			try {
				plot.plotsin(1, 1, 0);
				fail();
			} catch (MWException expected) {
			}
		}
	}
}
