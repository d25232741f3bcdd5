package valvara;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The MathPlotRemote interface specifies the remotable methods defined by the 
 * code.
 * <p>
 * <i>INTERNAL USE ONLY</i>
 */
public interface MathPlotRemote extends Poolable
{
    /**
     * Standard interface for calling the <code>matlab_noparm</code> MATLAB function with 
     * 0 input arguments.
     * 
     * The arguments to the interface class must be passed to and from MATLAB
     * as one of the following:
     * 
     *   - Primitive types - double, float, long, int, short, byte, boolean,
     *     or String.
     *    
     *   - Native Java arrays with one or more dimensions; any of the
     *     primitive types above; or Object, to indicate that the element
     *     type is unknown or can change.
     * 
     *   - A single MWArray object; this can be a CellArray, Structure, or an
     *     Object (unknown type). Note that a MWArray can be constructed using
     *     any of the primitive types above.
     * 
     *   - An array of MWArray objects (MWArray[]); these arrays have one or
     *     more dimensions and may contain a mixture of Cells, Structures,
     *     and/or Objects.
     */
    public Object[] matlab_noparm(Object... rhs) throws RemoteException;
    /**
     * Standard interface for calling the <code>plotsin</code> MATLAB function.
     * 
     * The arguments to the interface class must be passed to and from MATLAB
     * as one of the following:
     * 
     *   - Primitive types - double, float, long, int, short, byte, boolean,
     *     or String.
     *    
     *   - Native Java arrays with one or more dimensions; any of the
     *     primitive types above; or Object, to indicate that the element
     *     type is unknown or can change.
     * 
     *   - A single MWArray object; this can be a CellArray, Structure, or an
     *     Object (unknown type). Note that a MWArray can be constructed using
     *     any of the primitive types above.
     * 
     *   - An array of MWArray objects (MWArray[]); these arrays have one or
     *     more dimensions and may contain a mixture of Cells, Structures,
     *     and/or Objects.
     */
    public Object[] plotsin(Object... rhs) throws RemoteException;
    /**
     * Standard interface for calling the <code>soectrogram</code> MATLAB function.
     * 
     * The arguments to the interface class must be passed to and from MATLAB
     * as one of the following:
     * 
     *   - Primitive types - double, float, long, int, short, byte, boolean,
     *     or String.
     *    
     *   - Native Java arrays with one or more dimensions; any of the
     *     primitive types above; or Object, to indicate that the element
     *     type is unknown or can change.
     * 
     *   - A single MWArray object; this can be a CellArray, Structure, or an
     *     Object (unknown type). Note that a MWArray can be constructed using
     *     any of the primitive types above.
     * 
     *   - An array of MWArray objects (MWArray[]); these arrays have one or
     *     more dimensions and may contain a mixture of Cells, Structures,
     *     and/or Objects.
     */
    public Object[] soectrogram(int nargout, Object... rhs) throws RemoteException;

    /**
     * Frees native resources associated with the remote server object
     */
    void dispose() throws RemoteException;
}
