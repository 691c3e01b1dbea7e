/*
 * WebViewClient subclass that forwards page-finished, load-error and navigation decisions to
 * managed code through native methods. onPageStarted still comes from BaseWebViewClient. Its
 * onPageFinished replaces the parent's version instead of chaining to it. The WebView calls
 * shouldOverrideUrlLoading before it navigates, and it calls the error callback whenever a
 * resource fails.
 */
package soltevio;

public class ContactWebViewClient
	extends soltevio.BaseWebViewClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this peer's native method table with the Mono runtime.
	static {
		__md_methods = 
			"n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_onReceivedError:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V:GetOnReceivedError_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Landroid_webkit_WebResourceError_Handler\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.WebViewUtils.ContactWebViewClient, MOrangeOnline.Droid", ContactWebViewClient.class, __md_methods);
	}


	public ContactWebViewClient ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == ContactWebViewClient.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.WebViewUtils.ContactWebViewClient, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Overrides the parent's version without calling super, so BaseWebViewClient's own native
	 * onPageFinished handler is never reached for instances of this class.
	 */
	public void onPageFinished (android.webkit.WebView view, java.lang.String url)
	{
		n_onPageFinished (view, url);
	}

	private native void n_onPageFinished (android.webkit.WebView view, java.lang.String url);


	/**
	 * Fires for subresource failures as well as for the main page; request.isForMainFrame() tells
	 * them apart.
	 */
	public void onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error)
	{
		n_onReceivedError (view, request, error);
	}

	private native void n_onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error);


	/**
	 * True stops the WebView from loading the URL itself and leaves the handling to managed code.
	 * False lets the navigation proceed.
	 */
	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request)
	{
		return n_shouldOverrideUrlLoading (view, request);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request);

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
