/*
 * Passes each data-action callback from the SDK's listener interface to a managed peer object. The
 * class is registered with the Mono runtime when it loads, and its parameterless constructor
 * activates the peer. The Java side only forwards the payload.
 */
package veltalix;

public class DocumentSource_DocumentsErrorListener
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
		// This runs at class load, so the native method is bound before any listener instance
		// exists.
		mono.android.Runtime.register ("MOrangeOnline.Droid.Implementation.DocumentSource+DocumentsErrorListener, MOrangeOnline.Droid", DocumentSource_DocumentsErrorListener.class, __md_methods);
	}


	public DocumentSource_DocumentsErrorListener ()
	{
		super ();
		if (getClass () == DocumentSource_DocumentsErrorListener.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Implementation.DocumentSource+DocumentsErrorListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onDataAction (java.lang.Object data)
	{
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

	/**
	 * Clearing drops the held objects but keeps the list itself; if no list has been created yet,
	 * nothing happens.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
