/*
 * Relays the initialization-completed callback to a managed Mono peer. Registration at class load
 * binds the native method, and the constructor creates the managed counterpart when the exact
 * class is instantiated.
 */
package mono.com.ixlera.sdk.core.listeners;

public class IxleraListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.core.listeners.IxleraListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onInitializationCompleted:()V:GetOnInitializationCompletedHandler:Com.Ixlera.Sdk.Core.Listeners.IIxleraListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		// Registration runs when the class loads, so the native method is bound before any
		// constructor or callback can run.
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Core.Listeners.IIxleraListenerImplementor, IxleraAndroidLibraryBindings", IxleraListenerImplementor.class, __md_methods);
	}


	public IxleraListenerImplementor ()
	{
		super ();
		if (getClass () == IxleraListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Core.Listeners.IIxleraListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	public void onInitializationCompleted ()
	{
		n_onInitializationCompleted ();
	}

	private native void n_onInitializationCompleted ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list allocated, and on a peer that never added a reference it does
		// nothing.
		if (refList != null)
			refList.clear ();
	}
}
