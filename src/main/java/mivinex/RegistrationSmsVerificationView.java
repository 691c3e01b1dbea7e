/*
 * Verification view for registration that adds no bridges of its own. It inherits onCreate and
 * onStart from BaseSmsVerificationView_1 and, when it is the concrete class, starts its managed
 * counterpart from either constructor.
 */
package mivinex;

public class RegistrationSmsVerificationView
	extends mivinex.BaseSmsVerificationView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The list is empty because every lifecycle bridge comes from the superclass registration.
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Login.SmsLogin.RegistrationSmsVerificationView, MOrangeOnline.Droid", RegistrationSmsVerificationView.class, __md_methods);
	}


	public RegistrationSmsVerificationView ()
	{
		super ();
		// With new RegistrationSmsVerificationView(), the base check sees this class and skips, so
		// activation happens only here.
		if (getClass () == RegistrationSmsVerificationView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.RegistrationSmsVerificationView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public RegistrationSmsVerificationView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == RegistrationSmsVerificationView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.RegistrationSmsVerificationView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	/**
	 * Each class keeps its own list, separate from the one in the superclass.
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
