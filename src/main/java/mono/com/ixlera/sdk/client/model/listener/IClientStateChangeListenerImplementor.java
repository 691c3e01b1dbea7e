/*
 * Implements the client state listener in Java so that sign-in and sign-out events reach managed
 * code. Registration in the static block binds the native methods, the constructor attaches a
 * managed peer, and each callback passes its argument unchanged to the matching native method.
 */
package mono.com.ixlera.sdk.client.model.listener;

public class IClientStateChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.client.model.listener.IClientStateChangeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// One line per native method: its name, its JNI signature, and the managed handler getter
		// with its invoker type, which the runtime uses to bind the method.
		__md_methods = 
			"n_onClientSignedIn:()V:GetOnClientSignedInHandler:Com.Ixlera.Sdk.Client.Model.Listener.IClientStateChangeListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onClientSignedOut:(Lcom/ixlera/sdk/core/types/enums/ClientSessionEndReason;)V:GetOnClientSignedOut_Lcom_ixlera_sdk_core_types_enums_ClientSessionEndReason_Handler:Com.Ixlera.Sdk.Client.Model.Listener.IClientStateChangeListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Client.Model.Listener.IClientStateChangeListenerImplementor, IxleraAndroidLibraryBindings", IClientStateChangeListenerImplementor.class, __md_methods);
	}


	public IClientStateChangeListenerImplementor ()
	{
		super ();
		if (getClass () == IClientStateChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Client.Model.Listener.IClientStateChangeListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onClientSignedIn ()
	{
		n_onClientSignedIn ();
	}

	private native void n_onClientSignedIn ();


	@Override
	public void onClientSignedOut (com.ixlera.sdk.core.types.enums.ClientSessionEndReason reason)
	{
		n_onClientSignedOut (reason);
	}

	private native void n_onClientSignedOut (com.ixlera.sdk.core.types.enums.ClientSessionEndReason reason);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, so a peer that never receives a reference allocates
		// nothing.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
