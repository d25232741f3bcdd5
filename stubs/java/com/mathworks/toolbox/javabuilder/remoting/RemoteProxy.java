/* Stand-in for the MATLAB Runtime's Java layer: hands the work to GNU Octave (octave-cli). */
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/** Makes a component's RMI server object. */
public class RemoteProxy {
	private RemoteProxy() {
	}

	/**
	 * Exports a proxy that implements remoteInterface and hands each call to impl's public method
	 * of the same name and parameter types, and returns its stub. An exception thrown by impl
	 * reaches the client as a RemoteException with its message; dispose() also unexports the
	 * proxy.
	 */
	public static <T extends Remote> T newProxyFor(Object impl, Class<T> remoteInterface) throws RemoteException {
		Object proxy = Proxy.newProxyInstance(remoteInterface.getClassLoader(), new Class<?>[] {remoteInterface},
			(self, method, args) -> {
				Object result;
				try {
					result = impl.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(impl, args);
				} catch (InvocationTargetException e) {
					throw new RemoteException(e.getCause().getMessage());
				}
				if (method.getName().equals("dispose"))
					UnicastRemoteObject.unexportObject((Remote) self, true);
				return result;
			});
		return remoteInterface.cast(UnicastRemoteObject.exportObject((Remote) proxy, 0));
	}
}
