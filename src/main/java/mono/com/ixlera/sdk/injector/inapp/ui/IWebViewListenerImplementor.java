/*
 * Forwards the web view listener's single window-detached callback to managed code. The class
 * registers its one native method at load, the constructor creates the managed peer, and
 * onWindowDetached calls straight into it.
 */
package mono.com.ixlera.sdk.injector.inapp.ui;

public class IWebViewListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.injector.inapp.ui.IWebViewListener
{
	/**
	 * One entry, with a no-argument void signature, for the native method below.
	 */
	public static final String __md_methods = 
			"n_onWindowDetached:()V:GetOnWindowDetachedHandler:Com.Ixlera.Sdk.Injector.Inapp.UI.IWebViewListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
	static {
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Injector.Inapp.UI.IWebViewListenerImplementor, IxleraAndroidLibraryBindings", IWebViewListenerImplementor.class, __md_methods);
	}


	public IWebViewListenerImplementor ()
	{
		super ();
		// Subclasses skip this, so only an exact instance is tied to this managed type.
		if (getClass () == IWebViewListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Injector.Inapp.UI.IWebViewListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	public void onWindowDetached ()
	{
		n_onWindowDetached ();
	}

	private native void n_onWindowDetached ();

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
