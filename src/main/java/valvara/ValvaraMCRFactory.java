package valvara;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The ValvaraMCRFactory provides a single method, newInstance, for
 * constructing <code>MWMCR</code> objects which can be used to initialize
 * the MATLAB Runtime in conjunction with the component valvara.ctf.
 * <p>
 * <i>INTERNAL USE ONLY</i>
 */
public class ValvaraMCRFactory {
	/**
	 * componentId is unique to this component and version
	 */
	private static final String sComponentId = "matlabplot_868CF8AE46B9B06A1B36E49687534B8D";

	/**
	 * componentName is the name of the exported component
	 */
	private static final String sComponentName = "valvara";

	/**
	 * sDefaultComponentOptions controls the behavior of the CTF archive
	 * and how the MATLAB Runtime instance is initialized.
	 */
	private static final MWComponentOptions sDefaultComponentOptions = new MWComponentOptions(
		MWCtfExtractLocation.EXTRACT_TO_CACHE,
		new MWCtfClassLoaderSource(ValvaraMCRFactory.class)
	);

	
    /**
     * This class is uninstantiable.
	 */
	private ValvaraMCRFactory() {
		// Do not instantiate
	}

    /**
     * Constructs a new instance of the <code>MWMCR</code> class using the
     * supplied component options.
     * @param componentOptions Options to control the behavior of the CTF
     * archive and initialization of the MATLAB Runtime.
     * @return An initialized instance of MWMCR.
     * @throws MWException
     */
	public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
		// Only a missing archive source is filled in; a caller-supplied extract location is
		// preserved.
		if (null == componentOptions.getCtfSource()) {
			// Copies before setting the source so that shared option objects, including the static
			// defaults, are never mutated.
			componentOptions = new MWComponentOptions(componentOptions);
			componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
		}
		// The name, id and version array must match the packaged archive for the runtime to accept
		// it; each call creates a new runtime handle.
		return MWMCR.newInstance(
			componentOptions, 
			ValvaraMCRFactory.class, 
			sComponentName, 
			sComponentId,
			new int[]{9,6,0}
		);
	}

    /**
     * Constructs a new instance of the <code>MWMCR</code> class using the
     * default component options.
     * @return An initialized instance of <code>MWMCR</code>
     * @throws MWException
     */
	public static MWMCR newInstance() throws MWException {
	    // The default options already carry a class loader source, so the copy branch above is
	    // skipped on this path.
	    return newInstance(sDefaultComponentOptions);
	}

}
