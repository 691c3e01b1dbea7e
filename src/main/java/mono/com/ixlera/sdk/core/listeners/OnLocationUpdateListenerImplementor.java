/*
 * Forwards location-update requests from OnLocationUpdateListener to a managed Mono peer. The
 * static block binds the single native method, the constructor activates the managed object, and
 * the reference list keeps added objects reachable while needed.
 */
package mono.com.ixlera.sdk.core.listeners;

public class OnLocationUpdateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.core.listeners.OnLocationUpdateListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onLocationUpdateRequired:()V:GetOnLocationUpdateRequiredHandler:Com.Ixlera.Sdk.Core.Listeners.IOnLocationUpdateListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Core.Listeners.IOnLocationUpdateListenerImplementor, IxleraAndroidLibraryBindings", OnLocationUpdateListenerImplementor.class, __md_methods);
	}


	public OnLocationUpdateListenerImplementor ()
	{
		super ();
		// The empty signature string and empty argument array describe a constructor call with no
		// arguments.
		if (getClass () == OnLocationUpdateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Core.Listeners.IOnLocationUpdateListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	public void onLocationUpdateRequired ()
	{
		n_onLocationUpdateRequired ();
	}

	private native void n_onLocationUpdateRequired ();

	/**
	 * Holds strong references added through monodroidAddReference, so each stays reachable as long
	 * as this peer does, until the list is cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
