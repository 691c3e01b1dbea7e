/*
 * Bridges the event buffer listener's completion callback to managed code in the same order as the
 * other peers. It registers the native table at class load, activates the managed object in the
 * constructor, then forwards each call.
 */
package mono.com.ixlera.sdk.injector.inapp.workmanager;

public class IInAppEventBufferListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.injector.inapp.workmanager.IInAppEventBufferListener
{
	/**
	 * A single newline-terminated entry; its invoker type and assembly must match the managed side
	 * for registration to bind.
	 */
	public static final String __md_methods = 
			"n_onEventAddedWorkFinished:()V:GetOnEventAddedWorkFinishedHandler:Com.Ixlera.Sdk.Injector.Inapp.Workmanager.IInAppEventBufferListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
	static {
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Injector.Inapp.Workmanager.IInAppEventBufferListenerImplementor, IxleraAndroidLibraryBindings", IInAppEventBufferListenerImplementor.class, __md_methods);
	}


	public IInAppEventBufferListenerImplementor ()
	{
		super ();
		if (getClass () == IInAppEventBufferListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Injector.Inapp.Workmanager.IInAppEventBufferListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	public void onEventAddedWorkFinished ()
	{
		n_onEventAddedWorkFinished ();
	}

	private native void n_onEventAddedWorkFinished ();

	/**
	 * Same lazily created reference list as the other peers, kept until monodroidClearReferences
	 * empties it.
	 */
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
