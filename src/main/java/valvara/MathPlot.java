package valvara;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The MathPlot class wraps the MATLAB components contained in the CTF archive
 * valvara.ctf. It comprises the MATLAB functions listed below.
 * 
 * matlab_noparm
 * 
 * plotsin
 * 
 * soectrogram
 * 
 * 
 * <p>
 * <i>INTERNAL USE ONLY</i>
 */
public class MathPlot extends MWComponentInstance<MathPlot> {
	/**
	 * Keep track of all the MathPlot instances that have been created in
	 * order to dispose all of their resources during {@link
	 * #disposeAllInstances}.
	 */
	private static final Set<Disposable> sInstances =
		new HashSet<Disposable>();

	/**
	 * This static final field holds a MWFunctionSignature object describing the
	 * inputs and outputs of 'matlab_noparm'.
	 */
	private static final MWFunctionSignature sMatlab_noparmSignature =
		new MWFunctionSignature(0, false, "matlab_noparm", 0, false);

	/**
	 * This static final field holds a MWFunctionSignature object describing the
	 * inputs and outputs of 'plotsin'.
	 */
	private static final MWFunctionSignature sPlotsinSignature =
		new MWFunctionSignature(0, false, "plotsin", 3, false);

	/**
	 * This static final field holds a MWFunctionSignature object describing the
	 * inputs and outputs of 'soectrogram'.
	 */
	private static final MWFunctionSignature sSoectrogramSignature =
		new MWFunctionSignature(1, false, "soectrogram", 8, false);

	/**
	 * Internal constructor that takes a handle to a MWMCR instance.
	 *
	 * <i>INTERNAL USE ONLY</i>
	 */
	private MathPlot(final MWMCR mcr) throws MWException {
		// The superclass takes ownership of the runtime handle; registration happens only after
		// super succeeds, so a failed construction never leaves a half-built instance in the set.
		super(mcr);
        // add this to the set of instances.  Will be removed in dispose()
        synchronized (MathPlot.class) {
            // Guarded by the class lock because the set is a plain HashSet shared by every
            // instance; dispose and disposeAllInstances take the same lock.
            sInstances.add(this);
        }
	}

	/** Simple default MathPlot constructor, using the default component options.
     */
	public MathPlot() throws MWException {
		// Each instance gets its own runtime handle built from the factory's default options, so
		// the archive is read through this package's class loader.
		this(ValvaraMCRFactory.newInstance());
	}

    /**
     * This private static function takes the name of a directory (path) and
     * returns a Java MWComponentOptions object configured to instruct the code
     * to create all its internal artifacts in this directory as well as 
     * retrieve the CTF archive from that directory.
     */
    private static MWComponentOptions getPathToComponentOptions(
            String path) {
        // The same directory serves as both extract location and archive source, so the archive
        // must already be present there and the directory must be writable.
        return new MWComponentOptions(
                new MWCtfExtractLocation(path),
                new MWCtfDirectorySource(path)
            );
    }
    
    /**
     * Constructs a new instance of the MathPlot class. This constructor
     * allows you to specify the name of the directory where you would like the
     * CTF archive extracted to. This allows you to more easily control the
     * code's clean-up of extracted artifacts.
     * 
     * @param pathToComponent A directory where you would like the CTF archive
     * extracted to. Must be writable.
     */
    public MathPlot(String pathToComponent) throws MWException {
    	// The options built here carry a directory source, so the factory keeps them and does not
    	// fall back to the class loader source.
    	this(ValvaraMCRFactory.newInstance(getPathToComponentOptions(
                                       pathToComponent)));
    }

    /**
     * Constructs a new instance of the MathPlot class. This constructor
     * allows you to specify the following:
     * 
     *   1) the name of the directory where you would like the
     *   CTF archive extracted to. This allows you to more easily control the
     *   code's clean-up of extracted artifacts
     *   2) the location from which to retrieve the CTF archive
     *   (ie, either a file path or a URL)
     * 
     * @param componentOptions Struct that allows for a non-default code
     * configuration.
     */
    public MathPlot(MWComponentOptions componentOptions) throws MWException {
        // If these options have no archive source, the factory copies them and supplies the class
        // loader source; the caller's object is not modified.
        this(ValvaraMCRFactory.newInstance(componentOptions));
    }
    
    /**
     * Frees the native resources associated with this object
     */
    @Override
    public void dispose() {
        // Removal sits in finally so that an exception from the superclass dispose still drops
        // this instance from the set and lets it be collected.
        try {
            super.dispose();
        } finally {
            synchronized (MathPlot.class) {
                // Set removal is idempotent, so calling dispose twice leaves the set unchanged on
                // the second call.
                sInstances.remove(this);
            }
        }
    }
	
	/**
	 * Invokes the first MATLAB function specified to mclMain when the library
	 * was built.
	 * @param args An array of Strings whose elements are the arguments to the
	 * first function specified when the library was built.
	 */
	public static void main(String[] args) {
		// Starts as null so the catch block compiles; the handle is not disposed if runMain
		// throws, because dispose is only reached on success.
		MWMCR mcr = null;
		try {
			mcr = ValvaraMCRFactory.newInstance();
			// Runs matlab_noparm as the entry point and passes the command line arguments straight
			// through.
			mcr.runMain( sMatlab_noparmSignature, args);
			mcr.dispose();
		} catch (Throwable t) {
			// Every Throwable, including errors from native runtime start-up, is only printed, so
			// main never propagates a failure to the caller.
			t.printStackTrace();
		}
	}

    /**
     * Calls dispose method for every instance of this class.
     */
    @SuppressWarnings("unchecked")
    public static void disposeAllInstances() 
    {
        // Each instance's dispose reenters this same lock, which is allowed because Java monitors
        // are reentrant.
        synchronized(MathPlot.class) {
            // Each dispose call also removes the instance from the set, so the loop iterates over a
            // copy of it.
            for (Disposable instance : new HashSet<Disposable>(sInstances))
                instance.dispose();
            // Clearing afterwards guarantees the set is empty even for instances whose removal did
            // not take effect.
            sInstances.clear();
        }
    }
    
    /**
     * Provides the standard interface for calling the <code>matlab_noparm</code> MATLAB function with 
     * 0 input arguments.
     * 
     * Input arguments to standard interface methods may be passed as JCS objects (if the MATLAB 
     * type is supported), or as arrays of Java primitives. Note the following:
     *    
     *   - Output arguments to standard interface methods will be returned as JCS objects, and 
     *     must be manually disposed using <code>MWArray.dispose()</code> after their content has 
     *     been extracted.   
     *   - You can convert Java primitives to MATLAB types using the following MWArray constructors: 
     *  <code>MWDoubleArray, MWNumericArray, MWLogicalArray, MWCharArray</code>.                        
     * 
     * @param lhs Array in which to place output.
     * @param rhs Array containing input arguments.
     */
    public void matlab_noparm(List lhs, List rhs) throws MWException {
        // The runtime fills lhs in place, so the caller's list must be mutable and sized for the
        // outputs wanted; the signature declares zero outputs.
        fMCR.invoke(lhs, rhs, sMatlab_noparmSignature);
    }

    /**
     * Provides the standard interface for calling the <code>matlab_noparm</code> MATLAB function with 
     * 0 input arguments.
     * 
     * Input arguments to standard interface methods may be passed as JCS objects (if the MATLAB 
     * type is supported), or as arrays of Java primitives. Note the following:
     *    
     *   - Output arguments to standard interface methods will be returned as JCS objects, and 
     *     must be manually disposed using <code>MWArray.dispose()</code> after their content has 
     *     been extracted.   
     *   - You can convert Java primitives to MATLAB types using the following MWArray constructors: 
     *  <code>MWDoubleArray, MWNumericArray, MWLogicalArray, MWCharArray</code>.                        
     * 
     * @param lhs Array in which to place output.
     * @param rhs Array containing input arguments.
     */
    public void matlab_noparm(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList gives a fixed-size view backed by the arrays, so outputs written by the
        // runtime land directly in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs),
                    sMatlab_noparmSignature);
    }

    /**
     * Provides the standard interface for calling the <code>matlab_noparm</code> MATLAB function with 
     * 0 input arguments.
     * 
     * Input arguments to standard interface methods may be passed as JCS objects (if the MATLAB 
     * type is supported), or as arrays of Java primitives. Note the following:
     *    
     *   - Output arguments to standard interface methods will be returned as JCS objects, and 
     *     must be manually disposed using <code>MWArray.dispose()</code> after their content has 
     *     been extracted.   
     *   - You can convert Java primitives to MATLAB types using the following MWArray constructors: 
     *  <code>MWDoubleArray, MWNumericArray, MWLogicalArray, MWCharArray</code>.                        
     */
    public Object[] matlab_noparm(Object... rhs) throws MWException {
        // The signature declares no outputs, so an empty array is passed and returned.
        Object[] lhs = new Object[0];
        // getRhsCompat adapts the varargs array to the input list the signature expects.
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sMatlab_noparmSignature),
                    sMatlab_noparmSignature);
        return lhs;
    }
    
    /**
     * Provides the standard interface for calling the <code>plotsin</code> MATLAB function.
     * 
     * Input arguments to standard interface methods may be passed as JCS objects (if the MATLAB 
     * type is supported), or as arrays of Java primitives. Note the following:
     *    
     *   - Output arguments to standard interface methods will be returned as JCS objects, and 
     *     must be manually disposed using <code>MWArray.dispose()</code> after their content has 
     *     been extracted.   
     *   - You can convert Java primitives to MATLAB types using the following MWArray constructors: 
     *  <code>MWDoubleArray, MWNumericArray, MWLogicalArray, MWCharArray</code>.                        
     * 
     * @param lhs Array in which to place output.
     * @param rhs Array containing input arguments.
     */
    public void plotsin(List lhs, List rhs) throws MWException {
        // Signature declares zero outputs and three inputs; lhs is filled in place.
        fMCR.invoke(lhs, rhs, sPlotsinSignature);
    }

    /**
     * Provides the standard interface for calling the <code>plotsin</code> MATLAB function.
     * 
     * Input arguments to standard interface methods may be passed as JCS objects (if the MATLAB 
     * type is supported), or as arrays of Java primitives. Note the following:
     *    
     *   - Output arguments to standard interface methods will be returned as JCS objects, and 
     *     must be manually disposed using <code>MWArray.dispose()</code> after their content has 
     *     been extracted.   
     *   - You can convert Java primitives to MATLAB types using the following MWArray constructors: 
     *  <code>MWDoubleArray, MWNumericArray, MWLogicalArray, MWCharArray</code>.                        
     * 
     * @param lhs Array in which to place output.
     * @param rhs Array containing input arguments.
     */
    public void plotsin(Object[] lhs, Object[] rhs) throws MWException {
        // Writes through the fixed-size view reach the caller's lhs array; lhs length sets how
        // many outputs are requested.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs),
                    sPlotsinSignature);
    }

    /**
     * Provides the standard interface for calling the <code>plotsin</code> MATLAB function.
     * 
     * Input arguments to standard interface methods may be passed as JCS objects (if the MATLAB 
     * type is supported), or as arrays of Java primitives. Note the following:
     *    
     *   - Output arguments to standard interface methods will be returned as JCS objects, and 
     *     must be manually disposed using <code>MWArray.dispose()</code> after their content has 
     *     been extracted.   
     *   - You can convert Java primitives to MATLAB types using the following MWArray constructors: 
     *  <code>MWDoubleArray, MWNumericArray, MWLogicalArray, MWCharArray</code>.                        
     */
    public Object[] plotsin(Object... rhs) throws MWException {
        // No outputs are declared for plotsin, so the returned array is always empty.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sPlotsinSignature),
                    sPlotsinSignature);
        return lhs;
    }
    
    /**
     * Provides the standard interface for calling the <code>soectrogram</code> MATLAB function.
     * 
     * Input arguments to standard interface methods may be passed as JCS objects (if the MATLAB 
     * type is supported), or as arrays of Java primitives. Note the following:
     *    
     *   - Output arguments to standard interface methods will be returned as JCS objects, and 
     *     must be manually disposed using <code>MWArray.dispose()</code> after their content has 
     *     been extracted.   
     *   - You can convert Java primitives to MATLAB types using the following MWArray constructors: 
     *  <code>MWDoubleArray, MWNumericArray, MWLogicalArray, MWCharArray</code>.                        
     * 
     * @param lhs Array in which to place output.
     * @param rhs Array containing input arguments.
     */
    public void soectrogram(List lhs, List rhs) throws MWException {
        // Signature declares one output and eight inputs; lhs size decides how many outputs are
        // requested.
        fMCR.invoke(lhs, rhs, sSoectrogramSignature);
    }

    /**
     * Provides the standard interface for calling the <code>soectrogram</code> MATLAB function.
     * 
     * Input arguments to standard interface methods may be passed as JCS objects (if the MATLAB 
     * type is supported), or as arrays of Java primitives. Note the following:
     *    
     *   - Output arguments to standard interface methods will be returned as JCS objects, and 
     *     must be manually disposed using <code>MWArray.dispose()</code> after their content has 
     *     been extracted.   
     *   - You can convert Java primitives to MATLAB types using the following MWArray constructors: 
     *  <code>MWDoubleArray, MWNumericArray, MWLogicalArray, MWCharArray</code>.                        
     * 
     * @param lhs Array in which to place output.
     * @param rhs Array containing input arguments.
     */
    public void soectrogram(Object[] lhs, Object[] rhs) throws MWException {
        // The lhs array should normally have length zero or one, matching the single declared
        // output.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs),
                    sSoectrogramSignature);
    }

    /**
     * Provides the standard interface for calling the <code>soectrogram</code> MATLAB function.
     * 
     * Input arguments to standard interface methods may be passed as JCS objects (if the MATLAB 
     * type is supported), or as arrays of Java primitives. Note the following:
     *    
     *   - Output arguments to standard interface methods will be returned as JCS objects, and 
     *     must be manually disposed using <code>MWArray.dispose()</code> after their content has 
     *     been extracted.   
     *   - You can convert Java primitives to MATLAB types using the following MWArray constructors: 
     *  <code>MWDoubleArray, MWNumericArray, MWLogicalArray, MWCharArray</code>.                        
     * 
     * @param nargout Number of outputs to return.
     * @param rhs Array containing input arguments.
     */
    public Object[] soectrogram(int nargout, Object... rhs) throws MWException {
        // The array length is the requested output count; with nargout 1 the runtime writes the
        // single result into element zero, and a negative value throws NegativeArraySizeException
        // before any call.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sSoectrogramSignature),
                    sSoectrogramSignature);
        // Returned elements are runtime objects that the caller must dispose after reading them.
        return lhs;
    }
    
}
