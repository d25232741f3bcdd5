/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder;

/** An object that holds resources until dispose() frees them. */
public interface Disposable {
	void dispose();
}
