/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** A component that owns a runtime and disposes it. */
public abstract class MWComponentInstance<T> implements Disposable {
	protected final MWMCR fMCR;

	protected MWComponentInstance(MWMCR mcr) {
		fMCR = mcr;
	}

	public void dispose() {
		fMCR.dispose();
	}
}
