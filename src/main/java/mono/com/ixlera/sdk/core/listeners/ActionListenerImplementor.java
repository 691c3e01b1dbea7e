/*
 * Connects the ActionListener callback to a managed Mono object. The static block registers the
 * class and its one native method with the runtime, the constructor activates the managed peer,
 * and onAction forwards each call across.
 */
package mono.com.ixlera.sdk.core.listeners;

public class ActionListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.core.listeners.ActionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onAction:()V:GetOnActionHandler:Com.Ixlera.Sdk.Core.Listeners.IActionListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Core.Listeners.IActionListenerImplementor, IxleraAndroidLibraryBindings", ActionListenerImplementor.class, __md_methods);
	}


	public ActionListenerImplementor ()
	{
		super ();
		// Activation runs only for this exact class, so a subclass skips it here.
		if (getClass () == ActionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Core.Listeners.IActionListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	public void onAction ()
	{
		n_onAction ();
	}

	private native void n_onAction ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add; adding the same object twice keeps two entries.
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
