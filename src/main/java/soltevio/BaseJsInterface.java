/*
 * Abstract base for objects handed to page script in a WebView. It exposes one annotated
 * OnCheckTimeout method, and each call to it is passed straight to a native method for managed
 * code to handle. Script bridges further down extend it and add their own exported methods.
 */
package soltevio;

public abstract class BaseJsInterface
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this peer's native method table with the Mono runtime.
	static {
		__md_methods = 
			"n_OnCheckTimeout:()V:__export__\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.WebViewUtils.BaseJsInterface, MOrangeOnline.Droid", BaseJsInterface.class, __md_methods);
	}


	public BaseJsInterface ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == BaseJsInterface.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.WebViewUtils.BaseJsInterface, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * The annotation makes this method callable from page script. Such calls arrive on a WebView
	 * background thread, not the UI thread.
	 */
	@android.webkit.JavascriptInterface
	public void OnCheckTimeout ()
	{
		n_OnCheckTimeout ();
	}

	private native void n_OnCheckTimeout ();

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
