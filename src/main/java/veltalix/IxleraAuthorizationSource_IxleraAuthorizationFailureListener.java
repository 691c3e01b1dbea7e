/*
 * Routes the SDK's data-action callback to a managed peer. The static block binds n_onDataAction
 * with the Mono runtime, the constructor activates the peer, and onDataAction forwards the payload
 * without looking at it.
 */
package veltalix;

public class IxleraAuthorizationSource_IxleraAuthorizationFailureListener
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.core.listeners.DataActionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onDataAction:(Ljava/lang/Object;)V:GetOnDataAction_Ljava_lang_Object_Handler:Com.Ixlera.Sdk.Core.Listeners.IDataActionListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Implementation.IxleraAuthorizationSource+IxleraAuthorizationFailureListener, MOrangeOnline.Droid", IxleraAuthorizationSource_IxleraAuthorizationFailureListener.class, __md_methods);
	}


	public IxleraAuthorizationSource_IxleraAuthorizationFailureListener ()
	{
		super ();
		// Managed activation runs only when the runtime class is exactly this one, and it passes
		// no constructor arguments.
		if (getClass () == IxleraAuthorizationSource_IxleraAuthorizationFailureListener.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Implementation.IxleraAuthorizationSource+IxleraAuthorizationFailureListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onDataAction (java.lang.Object data)
	{
		n_onDataAction (data);
	}

	private native void n_onDataAction (java.lang.Object data);

	private java.util.ArrayList refList;
	/**
	 * The list grows with every add until monodroidClearReferences empties it, so each added
	 * object stays reachable from this listener until then.
	 */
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
