/*
 * Connects DataActionListener to a managed Mono object. Class loading registers the native method
 * table, construction activates the managed peer, and each onDataAction call passes its single
 * Object payload to the native handler.
 */
package mono.com.ixlera.sdk.core.listeners;

public class DataActionListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.core.listeners.DataActionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The one entry gives the native name, its JNI signature (one Object in, void out), the
		// handler getter and the invoker type serving it.
		__md_methods = 
			"n_onDataAction:(Ljava/lang/Object;)V:GetOnDataAction_Ljava_lang_Object_Handler:Com.Ixlera.Sdk.Core.Listeners.IDataActionListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Core.Listeners.IDataActionListenerImplementor, IxleraAndroidLibraryBindings", DataActionListenerImplementor.class, __md_methods);
	}


	public DataActionListenerImplementor ()
	{
		super ();
		if (getClass () == DataActionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Core.Listeners.IDataActionListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	public void onDataAction (java.lang.Object p0)
	{
		// The argument is passed on as is, and no null check happens here.
		n_onDataAction (p0);
	}

	private native void n_onDataAction (java.lang.Object p0);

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
