/*
 * Standalone script bridge that exposes four annotated methods to a WebView page: one takes no
 * argument and three take a string. Each method only forwards its argument, if it has one, to a
 * matching native method, so managed code does all interpretation of the strings. It has no base
 * class, so OnCheckTimeout is not offered to the page through this object.
 */
package soltevio;

public class JsChatInterface
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this peer's native method table with the Mono runtime.
	static {
		__md_methods = 
			"n_OnChatFinished:()V:__export__\n" +
			"n_OnCurrentStateInfo:(Ljava/lang/String;)V:__export__\n" +
			"n_DownloadFile:(Ljava/lang/String;)V:__export__\n" +
			"n_JsError:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.WebViewUtils.JsChatInterface, MOrangeOnline.Droid", JsChatInterface.class, __md_methods);
	}


	public JsChatInterface ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == JsChatInterface.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.WebViewUtils.JsChatInterface, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Takes no argument, so the page signals only that the event happened.
	 */
	@android.webkit.JavascriptInterface
	public void OnChatFinished ()
	{
		n_OnChatFinished ();
	}

	private native void n_OnChatFinished ();

	@android.webkit.JavascriptInterface
	public void OnCurrentStateInfo (java.lang.String info)
	{
		n_OnCurrentStateInfo (info);
	}

	private native void n_OnCurrentStateInfo (java.lang.String info);

	/**
	 * The string is passed on as-is. Whatever it carries is read by managed code, not checked
	 * here.
	 */
	@android.webkit.JavascriptInterface
	public void DownloadFile (java.lang.String data)
	{
		n_DownloadFile (data);
	}

	private native void n_DownloadFile (java.lang.String data);

	@android.webkit.JavascriptInterface
	public void JsError (java.lang.String error)
	{
		n_JsError (error);
	}

	private native void n_JsError (java.lang.String error);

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
