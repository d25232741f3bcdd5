/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where the archive is read from. */
public abstract class MWCtfSource {
	/** Opens the archive of that file name; a missing one is an IOException that names it. */
	public abstract InputStream open(String ctfName) throws IOException;
}
