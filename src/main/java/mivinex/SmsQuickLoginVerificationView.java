/*
 * Quick-login verification view with no bridges of its own, built on BaseSmsVerificationView_1. It
 * inherits that class's onCreate and onStart and starts its own managed counterpart when it is the
 * concrete class being constructed.
 */
package mivinex;

public class SmsQuickLoginVerificationView
	extends mivinex.BaseSmsVerificationView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The list is empty, so the inherited onCreate and onStart bridges are the ones that run.
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsQuickLoginVerificationView, MOrangeOnline.Droid", SmsQuickLoginVerificationView.class, __md_methods);
	}


	public SmsQuickLoginVerificationView ()
	{
		super ();
		if (getClass () == SmsQuickLoginVerificationView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsQuickLoginVerificationView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public SmsQuickLoginVerificationView (int contentLayoutId)
	{
		super (contentLayoutId);
		// Activation runs after super returns, which means the base constructor has already
		// skipped its own activation.
		if (getClass () == SmsQuickLoginVerificationView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsQuickLoginVerificationView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	/**
	 * Adding the same object twice stores it twice, since ArrayList allows duplicates.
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
