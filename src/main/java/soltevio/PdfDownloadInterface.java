/*
 * Standalone script bridge with two page-callable methods: one passes a document string and the
 * other passes an error string. Each is forwarded unchanged to its own native method. Because it
 * does not extend BaseJsInterface, the page cannot call OnCheckTimeout through it.
 */
package soltevio;

public class PdfDownloadInterface
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this peer's native method table with the Mono runtime.
	static {
		__md_methods = 
			"n_OpenDocument:(Ljava/lang/String;)V:__export__\n" +
			"n_JsError:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.WebViewUtils.PdfDownloadInterface, MOrangeOnline.Droid", PdfDownloadInterface.class, __md_methods);
	}


	public PdfDownloadInterface ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == PdfDownloadInterface.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.WebViewUtils.PdfDownloadInterface, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Nothing is opened on the Java side; the string goes straight to managed code, which decides
	 * how to use it.
	 */
	@android.webkit.JavascriptInterface
	public void OpenDocument (java.lang.String data)
	{
		n_OpenDocument (data);
	}

	private native void n_OpenDocument (java.lang.String data);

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
