/*
 * Script bridge that extends BaseJsInterface, so a page given this object can call the inherited
 * OnCheckTimeout as well as OnClose and OnAuthorized. Each call passes the page's string straight
 * to a native method. No parsing or checking happens on the Java side.
 */
package soltevio;

public class JsChatCloserInterface
	extends soltevio.BaseJsInterface
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this peer's native method table with the Mono runtime.
	static {
		__md_methods = 
			"n_OnClose:(Ljava/lang/String;)V:__export__\n" +
			"n_OnAuthorized:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.WebViewUtils.JsChatCloserInterface, MOrangeOnline.Droid", JsChatCloserInterface.class, __md_methods);
	}


	public JsChatCloserInterface ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == JsChatCloserInterface.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.WebViewUtils.JsChatCloserInterface, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Called on a WebView background thread. data arrives exactly as script sent it and is not
	 * checked here.
	 */
	@android.webkit.JavascriptInterface
	public void OnClose (java.lang.String data)
	{
		n_OnClose (data);
	}

	private native void n_OnClose (java.lang.String data);

	@android.webkit.JavascriptInterface
	public void OnAuthorized (java.lang.String data)
	{
		n_OnAuthorized (data);
	}

	private native void n_OnAuthorized (java.lang.String data);

	/**
	 * These reference methods override the parent's, so references for instances of this class go
	 * into this list rather than the one in BaseJsInterface.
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
