/*
 * Forwards the SDK's data-action callback to a managed peer. Registration with the Mono runtime at
 * class load binds the native method, and the parameterless constructor activates the peer.
 */
package veltalix;

public class PromotionSource_DiscoverErrorListener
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
		mono.android.Runtime.register ("MOrangeOnline.Droid.Implementation.PromotionSource+DiscoverErrorListener, MOrangeOnline.Droid", PromotionSource_DiscoverErrorListener.class, __md_methods);
	}


	public PromotionSource_DiscoverErrorListener ()
	{
		super ();
		if (getClass () == PromotionSource_DiscoverErrorListener.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Implementation.PromotionSource+DiscoverErrorListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onDataAction (java.lang.Object data)
	{
		// The payload is passed on as an untyped Object and is not inspected on the Java side.
		n_onDataAction (data);
	}

	private native void n_onDataAction (java.lang.Object data);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// The null check is needed because refList is only created by monodroidAddReference.
		if (refList != null)
			refList.clear ();
	}
}
