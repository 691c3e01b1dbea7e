package torbevan;

/**
 * Ixlera action listener whose callback carries no payload and is forwarded as is.
 */
public class IxleraPushHandler_IxleraRegisterTokenSuccessListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.core.listeners.ActionListener
{
/** @hide */
	public static final String __md_methods;
	// Registers this Java wrapper with its managed type and overridden methods.
	static {
		__md_methods = 
			"n_onAction:()V:GetOnActionHandler:Com.Ixlera.Sdk.Core.Listeners.IActionListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Implementation.Push.IxleraPushHandler+IxleraRegisterTokenSuccessListener, MOrangeOnline.Droid", IxleraPushHandler_IxleraRegisterTokenSuccessListener.class, __md_methods);
	}


	public IxleraPushHandler_IxleraRegisterTokenSuccessListener ()
	{
		super ();
		// Only the exact class creates its managed peer; subclasses do it themselves.
		if (getClass () == IxleraPushHandler_IxleraRegisterTokenSuccessListener.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Implementation.Push.IxleraPushHandler+IxleraRegisterTokenSuccessListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public void onAction ()
	{
		// Nothing runs on the Java side before or after the managed handler.
		n_onAction ();
	}

	private native void n_onAction ();


	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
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

	/**
	 * Same strong-reference list as other peers. It is created lazily and only emptied, never set
	 * back to null.
	 */
	private java.util.ArrayList refList;
}
