/*
 * Receives the SDK's data-action callback and hands its payload to a managed peer. The static
 * block binds n_onDataAction through the Mono runtime, the constructor activates the peer, and
 * onDataAction forwards each call unchanged.
 */
package veltalix;

public class DocumentSource_DocumentSuccessListener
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
		mono.android.Runtime.register ("MOrangeOnline.Droid.Implementation.DocumentSource+DocumentSuccessListener, MOrangeOnline.Droid", DocumentSource_DocumentSuccessListener.class, __md_methods);
	}


	public DocumentSource_DocumentSuccessListener ()
	{
		super ();
		// The check limits activation to instances of exactly this class, and the empty signature
		// string selects the managed parameterless constructor.
		if (getClass () == DocumentSource_DocumentSuccessListener.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Implementation.DocumentSource+DocumentSuccessListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onDataAction (java.lang.Object data)
	{
		n_onDataAction (data);
	}

	private native void n_onDataAction (java.lang.Object data);

	private java.util.ArrayList refList;
	/**
	 * refList keeps Java objects reachable for the managed side. It is created on the first add,
	 * and duplicates are kept.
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
