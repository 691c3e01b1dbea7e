/*
 * Abstract WebViewClient that forwards its page-start and page-finish callbacks to native methods,
 * so managed code decides what happens as a page loads. It is the shared parent of several clients
 * further down, which add callbacks or override these two. Any callback not overridden here keeps
 * the default WebViewClient behaviour.
 */
package soltevio;

public abstract class BaseWebViewClient
	extends android.webkit.WebViewClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this peer's native method table with the Mono runtime.
	static {
		__md_methods = 
			"n_onPageStarted:(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V:GetOnPageStarted_Landroid_webkit_WebView_Ljava_lang_String_Landroid_graphics_Bitmap_Handler\n" +
			"n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.WebViewUtils.BaseWebViewClient, MOrangeOnline.Droid", BaseWebViewClient.class, __md_methods);
	}


	public BaseWebViewClient ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == BaseWebViewClient.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.WebViewUtils.BaseWebViewClient, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Runs once for each main-frame load, before the content arrives. super.onPageStarted is not
	 * called, so only the native handler reacts.
	 */
	public void onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap favicon)
	{
		n_onPageStarted (view, url, favicon);
	}

	private native void n_onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap favicon);


	/**
	 * A subclass that overrides this without calling super skips this forwarding entirely.
	 */
	public void onPageFinished (android.webkit.WebView view, java.lang.String url)
	{
		n_onPageFinished (view, url);
	}

	private native void n_onPageFinished (android.webkit.WebView view, java.lang.String url);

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
