/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder;

/** Where the archive comes from and where it is unpacked. */
public class MWComponentOptions {
	private final MWCtfExtractLocation fExtractLocation;
	private MWCtfSource fCtfSource;

	public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource) {
		fExtractLocation = extractLocation;
		fCtfSource = ctfSource;
	}

	public MWComponentOptions(MWComponentOptions options) {
		this(options.fExtractLocation, options.fCtfSource);
	}

	public MWCtfExtractLocation getExtractLocation() {
		return fExtractLocation;
	}

	public MWCtfSource getCtfSource() {
		return fCtfSource;
	}

	public void setCtfSource(MWCtfSource ctfSource) {
		fCtfSource = ctfSource;
	}
}
