/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder.internal;

/**
 * Describes a MATLAB function. Only its name is used: Octave itself refuses too many inputs or
 * outputs.
 */
public class MWFunctionSignature {
	final String name;

	public MWFunctionSignature(int numOutputs, boolean varargout, String name, int numInputs, boolean varargin) {
		this.name = name;
	}
}
