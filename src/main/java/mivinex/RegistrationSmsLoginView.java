/*
 * Java peer for a managed SMS login view that routes onCreate into managed code. Class loading
 * registers the one native bridge, each constructor starts the managed object with a matching
 * constructor signature, and refList keeps Java objects reachable while the managed side needs
 * them.
 */
package mivinex;

public class RegistrationSmsLoginView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Only onCreate is listed, so onStart is left to the superclass.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Login.SmsLogin.RegistrationSmsLoginView, MOrangeOnline.Droid", RegistrationSmsLoginView.class, __md_methods);
	}


	public RegistrationSmsLoginView ()
	{
		super ();
		// The check skips activation when a subclass is being built, so the most-derived
		// constructor starts the managed object exactly once.
		if (getClass () == RegistrationSmsLoginView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.RegistrationSmsLoginView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public RegistrationSmsLoginView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == RegistrationSmsLoginView.class) {
			// The type string names the managed int constructor, and contentLayoutId is passed as
			// its single argument.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.RegistrationSmsLoginView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	public void onCreate (android.os.Bundle bundle)
	{
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

	/**
	 * Strong references held here keep each added object reachable for as long as this view is.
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
