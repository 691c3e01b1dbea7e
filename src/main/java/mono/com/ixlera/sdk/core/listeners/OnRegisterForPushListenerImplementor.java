/*
 * Passes push-registration requests from OnRegisterForPushListener to a managed Mono peer. Class
 * loading registers the native method, construction activates the managed object, and
 * onRegisterForPushRequired crosses into native code on each call.
 */
package mono.com.ixlera.sdk.core.listeners;

public class OnRegisterForPushListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.core.listeners.OnRegisterForPushListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The table has a single newline-terminated entry, and the trailing empty string only
		// closes the concatenation.
		__md_methods = 
			"n_onRegisterForPushRequired:()V:GetOnRegisterForPushRequiredHandler:Com.Ixlera.Sdk.Core.Listeners.IOnRegisterForPushListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Core.Listeners.IOnRegisterForPushListenerImplementor, IxleraAndroidLibraryBindings", OnRegisterForPushListenerImplementor.class, __md_methods);
	}


	public OnRegisterForPushListenerImplementor ()
	{
		super ();
		if (getClass () == OnRegisterForPushListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Core.Listeners.IOnRegisterForPushListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	public void onRegisterForPushRequired ()
	{
		// The call is synchronous, so this returns only after the native handler finishes.
		n_onRegisterForPushRequired ();
	}

	private native void n_onRegisterForPushRequired ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Creating the list lazily means a peer that never stores a reference allocates nothing.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
