/*
 * Screen class whose onCreate and onBackPressed calls go to private native methods, which the
 * static registration binds to a type in the Mono runtime. Each constructor runs the BaseView_1
 * constructor first, then activates the runtime-side peer and passes along any layout id. A
 * reference list keeps objects reachable for that peer.
 */
package authorization;

public class AuthorizationBySmsView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// There is one entry per line: method name, JNI signature and handler name. These entries
		// must match the native declarations below.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.AuthorizationBySms.AuthorizationBySmsView, MOrangeOnline.Droid", AuthorizationBySmsView.class, __md_methods);
	}


	public AuthorizationBySmsView ()
	{
		super ();
		// This is true only for an exact instance, so a subclass skips it and activates its own
		// type once, in its own constructor.
		if (getClass () == AuthorizationBySmsView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.AuthorizationBySms.AuthorizationBySmsView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public AuthorizationBySmsView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == AuthorizationBySmsView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.AuthorizationBySms.AuthorizationBySmsView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public void onBackPressed ()
	{
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();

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
