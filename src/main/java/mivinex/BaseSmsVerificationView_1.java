/*
 * Connects this abstract Java view class to a managed .NET type so that Android lifecycle calls
 * run managed code. Class loading registers the native onCreate and onStart bridges, the
 * constructors start the managed counterpart, and refList holds Java objects on the managed side's
 * behalf. Three verification views extend it and inherit both bridges.
 */
package mivinex;

public abstract class BaseSmsVerificationView_1
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry has the form name:JNI signature:handler and ends in a newline, and
		// Runtime.register binds these native methods to the named managed type.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Login.SmsLogin.BaseSmsVerificationView`1, MOrangeOnline.Droid", BaseSmsVerificationView_1.class, __md_methods);
	}


	public BaseSmsVerificationView_1 ()
	{
		super ();
		// The class is abstract, so getClass() always returns a subclass here and this branch is
		// skipped, which leaves activation to the subclass constructor.
		if (getClass () == BaseSmsVerificationView_1.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.BaseSmsVerificationView`1, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public BaseSmsVerificationView_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BaseSmsVerificationView_1.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.BaseSmsVerificationView`1, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	public void onCreate (android.os.Bundle bundle)
	{
		// The work happens in managed code through the handler registered above.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);


	public void onStart ()
	{
		n_onStart ();
	}

	private native void n_onStart ();

	private java.util.ArrayList refList;
	/**
	 * The list is created on the first add and afterwards only cleared, never released.
	 */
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
