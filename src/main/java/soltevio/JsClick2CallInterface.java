/*
 * Script bridge derived from BaseJsInterface that adds one page-callable method. That method takes
 * a configuration string and forwards it unchanged to a native method. Pages given this object can
 * also call the inherited OnCheckTimeout.
 */
package soltevio;

public class JsClick2CallInterface
	extends soltevio.BaseJsInterface
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this peer's native method table with the Mono runtime.
	static {
		__md_methods = 
			"n_OnMobileConfigReceived:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.WebViewUtils.JsClick2CallInterface, MOrangeOnline.Droid", JsClick2CallInterface.class, __md_methods);
	}


	public JsClick2CallInterface ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == JsClick2CallInterface.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.WebViewUtils.JsClick2CallInterface, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Runs on a WebView background thread, so managed code that touches views from here must
	 * switch to the UI thread.
	 */
	@android.webkit.JavascriptInterface
	public void OnMobileConfigReceived (java.lang.String config)
	{
		n_OnMobileConfigReceived (config);
	}

	private native void n_OnMobileConfigReceived (java.lang.String config);

	/**
	 * Kept apart from BaseJsInterface's list, because these methods override the parent's.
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
