/*
 * BaseWebViewClient subclass that lets managed code intercept resource requests and veto
 * navigations, each through a native method. Page start and finish callbacks are inherited from
 * the parent, so their native handlers still run. Interception can supply a response in place of
 * the network fetch. The override hook decides whether the WebView follows a link at all.
 */
package soltevio;

public class WebViewClientWithPdfDownload
	extends soltevio.BaseWebViewClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this peer's native method table with the Mono runtime.
	static {
		__md_methods = 
			"n_shouldInterceptRequest:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Landroid/webkit/WebResourceResponse;:GetShouldInterceptRequest_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.WebViewUtils.WebViewClientWithPdfDownload, MOrangeOnline.Droid", WebViewClientWithPdfDownload.class, __md_methods);
	}


	public WebViewClientWithPdfDownload ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == WebViewClientWithPdfDownload.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.WebViewUtils.WebViewClientWithPdfDownload, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Called on a background thread for each resource request. Returning null lets the WebView
	 * fetch normally, while a non-null response is served in its place.
	 */
	public android.webkit.WebResourceResponse shouldInterceptRequest (android.webkit.WebView view, android.webkit.WebResourceRequest request)
	{
		return n_shouldInterceptRequest (view, request);
	}

	private native android.webkit.WebResourceResponse n_shouldInterceptRequest (android.webkit.WebView view, android.webkit.WebResourceRequest request);


	/**
	 * True keeps the WebView from loading the URL; false lets it navigate.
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
