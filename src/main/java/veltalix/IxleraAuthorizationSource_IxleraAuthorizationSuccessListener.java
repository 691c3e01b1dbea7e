/*
 * Implements the SDK's argument-free action listener by forwarding to a managed peer. The class
 * registers n_onAction with the Mono runtime when it loads, the constructor activates the peer,
 * and onAction calls across with nothing to pass.
 */
package veltalix;

public class IxleraAuthorizationSource_IxleraAuthorizationSuccessListener
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.core.listeners.ActionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The descriptor ()V means no parameters and a void return, matching
		// ActionListener.onAction.
		__md_methods = 
			"n_onAction:()V:GetOnActionHandler:Com.Ixlera.Sdk.Core.Listeners.IActionListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Implementation.IxleraAuthorizationSource+IxleraAuthorizationSuccessListener, MOrangeOnline.Droid", IxleraAuthorizationSource_IxleraAuthorizationSuccessListener.class, __md_methods);
	}


	public IxleraAuthorizationSource_IxleraAuthorizationSuccessListener ()
	{
		super ();
		if (getClass () == IxleraAuthorizationSource_IxleraAuthorizationSuccessListener.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Implementation.IxleraAuthorizationSource+IxleraAuthorizationSuccessListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onAction ()
	{
		n_onAction ();
	}

	private native void n_onAction ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// refList is created on first use, so it stays null until a reference is added.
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
