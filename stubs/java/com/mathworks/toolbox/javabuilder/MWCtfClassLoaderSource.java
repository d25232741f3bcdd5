/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Reads the archive as the resource beside a class. */
public class MWCtfClassLoaderSource extends MWCtfSource {
	private final Class<?> fClass;

	public MWCtfClassLoaderSource(Class<?> cls) {
		fClass = cls;
	}

	@Override
	public InputStream open(String ctfName) throws IOException {
		InputStream in = fClass.getResourceAsStream(ctfName);
		if (in == null)
			throw new FileNotFoundException(ctfName + " beside " + fClass.getName());
		return in;
	}
}
