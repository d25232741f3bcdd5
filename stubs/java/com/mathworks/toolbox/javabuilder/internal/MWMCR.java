/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A runtime: one octave-cli process with the unpacked archive on its path. Each call is one line
 * of Octave code on the process's input; its answer is read back from the output up to a line
 * that starts with END, and every line before it that is not an OUT line is what the function
 * printed.
 */
public class MWMCR {
	private static final char OUT = '\1';
	private static final char END = '\2';

	/** Calls function %1$s on the inputs %2$s for %3$d outputs and prints the answer. */
	private static final String CALL = "try, mcr_in = eval(%2$s); mcr_out = cell(1, %3$d);"
		+ " [mcr_out{:}] = feval('%1$s', mcr_in{:}); drawnow;"
		+ " for mcr_o = mcr_out, printf(\"\\1%%d %%d%%s\\n\", rows(mcr_o{1}), columns(mcr_o{1}), sprintf(\" %%.17g\", mcr_o{1})); end;"
		+ " printf(\"\\2\\n\");"
		+ " catch mcr_e, printf(\"\\2%%s\\n\", strrep(mcr_e.message, \"\\n\", \" \")); end; fflush(stdout);";

	private Process fProcess;
	private final PrintStream fIn;
	private final BufferedReader fOut;

	private MWMCR(Process process) {
		fProcess = process;
		fIn = new PrintStream(process.getOutputStream(), true);
		fOut = new BufferedReader(new InputStreamReader(process.getInputStream()));
		if (System.getenv("DISPLAY") == null)
			fIn.println("warning('off', 'Octave:gnuplot-graphics'); set(0, 'defaultfigurevisible', 'off');");
	}

	/**
	 * Unpacks componentName.ctf from the options' source into their extract location and starts
	 * octave-cli there.
	 */
	public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String componentName,
			String componentId, int[] version) throws MWException {
		File dir = new File(options.getExtractLocation().getDirectory(componentId));
		String ctfName = componentName + ".ctf";
		try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(ctfName))) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
				File f = new File(dir, e.getName());
				f.getParentFile().mkdirs();
				if (!e.isDirectory())
					Files.copy(zip, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return new MWMCR(new ProcessBuilder("octave-cli", "--quiet", "--norc", "--no-history", "--path",
				dir.getPath()).redirectError(ProcessBuilder.Redirect.INHERIT).start());
		} catch (IOException e) {
			throw new MWException("Cannot start the runtime for " + ctfName + ": " + e.getMessage());
		}
	}

	/** The inputs of a call as a list. */
	public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
		return Arrays.asList(rhs);
	}

	/** Calls the function for lhs.size() outputs and sets each into lhs as a double[][]. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public synchronized void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
		StringBuilder in = new StringBuilder();
		for (Object arg : rhs)
			in.append(in.length() > 0 ? "," : "").append(literal(arg));
		int k = 0;
		for (String line : call(String.format(CALL, signature.name, quote("{" + in + "}"), lhs.size()))) {
			String[] v = line.substring(1).split(" ");
			double[][] out = new double[Integer.parseInt(v[0])][Integer.parseInt(v[1])];
			for (int i = 2; i < v.length; i++)
				out[(i - 2) % out.length][(i - 2) / out.length] = Double.parseDouble(v[i].replace("Inf", "Infinity"));
			lhs.set(k++, out);
		}
	}

	/**
	 * Calls the function with each argument as a char array and no outputs, then waits while a
	 * visible figure is open, letting the figure windows (FLTK's) handle their events.
	 */
	public synchronized void runMain(MWFunctionSignature signature, String[] args) throws MWException {
		invoke(Arrays.asList(), Arrays.asList(args), signature);
		call("while ~isempty(findobj(0, 'type', 'figure', 'visible', 'on')), __fltk_check__; pause(0.1); end; printf(\"\\2\\n\"); fflush(stdout);");
	}

	/** Closes the figures and ends the process; a second dispose does nothing. */
	public synchronized void dispose() {
		if (fProcess == null)
			return;
		fIn.println("close all; exit");
		try {
			fProcess.waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		fProcess = null;
	}

	/** Sends one line of code and returns the OUT lines of its answer; an error message after END is thrown. */
	private List<String> call(String code) throws MWException {
		if (fProcess == null)
			throw new MWException("The runtime has been disposed");
		fIn.println(code);
		List<String> outputs = new ArrayList<String>();
		try {
			for (String line; (line = fOut.readLine()) != null; ) {
				if (line.indexOf(END) == 0) {
					if (line.length() > 1)
						throw new MWException(line.substring(1));
					return outputs;
				}
				if (line.indexOf(OUT) == 0)
					outputs.add(line);
				else
					System.out.println(line);
			}
		} catch (IOException e) {
			throw new MWException(e.getMessage());
		}
		throw new MWException("Octave ended");
	}

	/** An input as Octave code: numbers and booleans as scalars, a String as a char array, arrays as row vectors and matrices. */
	private static String literal(Object arg) {
		if (arg instanceof String)
			return quote((String) arg);
		if (arg == null || !arg.getClass().isArray())
			return String.valueOf(arg);
		StringBuilder b = new StringBuilder("[");
		String separator = arg.getClass().getComponentType().isArray() ? ";" : ",";
		for (int i = 0; i < Array.getLength(arg); i++)
			b.append(i > 0 ? separator : "").append(literal(Array.get(arg, i)));
		return b.append("]").toString();
	}

	private static String quote(String s) {
		return "'" + s.replace("'", "''") + "'";
	}
}
