package torbevan;

/**
 * Ixlera data-action listener whose only callback goes straight to the managed handler.
 */
public class IxleraPushHandler_IxleraRegisterTokenFailureListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.core.listeners.DataActionListener
{
/** @hide */
	public static final String __md_methods;
	// Registers this Java wrapper with its managed type and overridden methods.
	static {
		__md_methods = 
			"n_onDataAction:(Ljava/lang/Object;)V:GetOnDataAction_Ljava_lang_Object_Handler:Com.Ixlera.Sdk.Core.Listeners.IDataActionListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Implementation.Push.IxleraPushHandler+IxleraRegisterTokenFailureListener, MOrangeOnline.Droid", IxleraPushHandler_IxleraRegisterTokenFailureListener.class, __md_methods);
	}


	public IxleraPushHandler_IxleraRegisterTokenFailureListener ()
	{
		super ();
		// Only the exact class creates its managed peer; subclasses do it themselves.
		if (getClass () == IxleraPushHandler_IxleraRegisterTokenFailureListener.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Implementation.Push.IxleraPushHandler+IxleraRegisterTokenFailureListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public void onDataAction (java.lang.Object data)
	{
		// There is no null check here, and data is passed to managed code unchanged.
		n_onDataAction (data);
	}

	private native void n_onDataAction (java.lang.Object data);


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

	private java.util.ArrayList refList;
}
