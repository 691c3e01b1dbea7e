/*
 * Serves as the SDK's data-action listener while the behaviour lives in a managed peer. The static
 * block binds n_onDataAction through the Mono runtime, the constructor activates the peer, and
 * onDataAction forwards each payload as is.
 */
package veltalix;

public class PromotionSource_DiscoverSuccessListener
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.core.listeners.DataActionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Besides the handler name, the entry names the managed invoker type used to bind the
		// interface method.
		__md_methods = 
			"n_onDataAction:(Ljava/lang/Object;)V:GetOnDataAction_Ljava_lang_Object_Handler:Com.Ixlera.Sdk.Core.Listeners.IDataActionListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Implementation.PromotionSource+DiscoverSuccessListener, MOrangeOnline.Droid", PromotionSource_DiscoverSuccessListener.class, __md_methods);
	}


	public PromotionSource_DiscoverSuccessListener ()
	{
		super ();
		if (getClass () == PromotionSource_DiscoverSuccessListener.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Implementation.PromotionSource+DiscoverSuccessListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onDataAction (java.lang.Object data)
	{
		n_onDataAction (data);
	}

	private native void n_onDataAction (java.lang.Object data);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Because the list is created lazily, an instance that never receives a reference
		// allocates no list.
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
