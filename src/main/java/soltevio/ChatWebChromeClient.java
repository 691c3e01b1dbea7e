/*
 * WebChromeClient that hands the page's file-chooser request to managed code through a native
 * call, so the app serves a file input in the WebView. Only this one callback is overridden; every
 * other chrome callback keeps its default behaviour.
 */
package soltevio;

public class ChatWebChromeClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this peer's native method table with the Mono runtime.
	static {
		__md_methods = 
			"n_onShowFileChooser:(Landroid/webkit/WebView;Landroid/webkit/ValueCallback;Landroid/webkit/WebChromeClient$FileChooserParams;)Z:GetOnShowFileChooser_Landroid_webkit_WebView_Landroid_webkit_ValueCallback_Landroid_webkit_WebChromeClient_FileChooserParams_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.WebViewUtils.ChatWebChromeClient, MOrangeOnline.Droid", ChatWebChromeClient.class, __md_methods);
	}


	public ChatWebChromeClient ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == ChatWebChromeClient.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.WebViewUtils.ChatWebChromeClient, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Returning true promises that callback will be invoked later, either with the chosen URIs or
	 * with null on cancel. If it never is, the page's file input stays waiting. Returning false
	 * hands the request back to the WebView's default handling.
	 */
	public boolean onShowFileChooser (android.webkit.WebView view, android.webkit.ValueCallback callback, android.webkit.WebChromeClient.FileChooserParams params)
	{
		return n_onShowFileChooser (view, callback, params);
	}

	private native boolean n_onShowFileChooser (android.webkit.WebView view, android.webkit.ValueCallback callback, android.webkit.WebChromeClient.FileChooserParams params);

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
