/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder;

/** The folder that the archive is unpacked into. */
public class MWCtfExtractLocation {
	/** A folder under java.io.tmpdir named after the component id. */
	public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

	private final String fDir;

	public MWCtfExtractLocation(String dir) {
		fDir = dir;
	}

	/** The folder, with componentId naming the cache folder. */
	public String getDirectory(String componentId) {
		return fDir != null ? fDir : new java.io.File(System.getProperty("java.io.tmpdir"), componentId).getPath();
	}
}
