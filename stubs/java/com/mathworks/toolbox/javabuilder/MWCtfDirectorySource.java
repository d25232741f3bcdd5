/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the archive from a folder. */
public class MWCtfDirectorySource extends MWCtfSource {
	private final String fDir;

	public MWCtfDirectorySource(String dir) {
		fDir = dir;
	}

	@Override
	public InputStream open(String ctfName) throws IOException {
		return new FileInputStream(new File(fDir, ctfName));
	}
}
