/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder;

/** A failure of the runtime or of a MATLAB function, with its message. */
public class MWException extends Exception {
	public MWException(String message) {
		super(message);
	}
}
