/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/** The remote face of a component. */
public interface Poolable extends Remote {
}
