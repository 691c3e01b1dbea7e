/*
 * Subclass of BaseWebViewClient that adds only a load-error callback, forwarded to managed code.
 * Page start and page finish still go through the parent's native handlers. Navigation and request
 * interception keep the default WebViewClient behaviour.
 */
package soltevio;

public class SpeedTestWebViewClient
	extends soltevio.BaseWebViewClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this peer's native method table with the Mono runtime.
	static {
		__md_methods = 
			"n_onReceivedError:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V:GetOnReceivedError_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Landroid_webkit_WebResourceError_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.WebViewUtils.SpeedTestWebViewClient, MOrangeOnline.Droid", SpeedTestWebViewClient.class, __md_methods);
	}


	public SpeedTestWebViewClient ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == SpeedTestWebViewClient.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.WebViewUtils.SpeedTestWebViewClient, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Uses the WebResourceRequest form, which the WebView calls for failing subresources as well
	 * as for the main page. super is not called.
	 */
	public void onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error)
	{
		n_onReceivedError (view, request, error);
	}

	private native void n_onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error);

	/**
	 * Separate from the parent's list, because these reference methods override
	 * BaseWebViewClient's.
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
