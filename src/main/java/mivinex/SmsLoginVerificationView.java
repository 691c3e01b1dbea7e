/*
 * Login verification view that adds only its own managed binding on top of
 * BaseSmsVerificationView_1. The lifecycle bridges are inherited, the constructors start the
 * managed object, and refList holds objects for the managed side.
 */
package mivinex;

public class SmsLoginVerificationView
	extends mivinex.BaseSmsVerificationView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// The registration runs even with no methods, because it maps this Java class to its own
		// managed type name.
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsLoginVerificationView, MOrangeOnline.Droid", SmsLoginVerificationView.class, __md_methods);
	}


	public SmsLoginVerificationView ()
	{
		super ();
		if (getClass () == SmsLoginVerificationView.class) {
			// The no-argument managed constructor is chosen by the empty signature string.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsLoginVerificationView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public SmsLoginVerificationView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SmsLoginVerificationView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsLoginVerificationView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	/**
	 * Clearing the list releases this view's hold on the objects, and the list can take new
	 * entries afterwards.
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
