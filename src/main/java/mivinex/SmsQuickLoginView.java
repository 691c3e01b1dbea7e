/*
 * Java peer for the managed quick-login screen. It extends BaseView_1, registers an onCreate
 * bridge into managed code, starts the managed object from whichever constructor runs, and keeps
 * Java references on the managed side's behalf in refList.
 */
package mivinex;

public class SmsQuickLoginView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		// The registered name has to match the managed type that supplies the GetOnCreate handler
		// listed above.
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsQuickLoginView, MOrangeOnline.Droid", SmsQuickLoginView.class, __md_methods);
	}


	public SmsQuickLoginView ()
	{
		super ();
		if (getClass () == SmsQuickLoginView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsQuickLoginView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public SmsQuickLoginView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SmsQuickLoginView.class) {
			// A subclass would fail this check and start its managed object from its own
			// constructor.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsQuickLoginView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	public void onCreate (android.os.Bundle bundle)
	{
		// Overriding onCreate here is what sends the call into managed code, while onStart still
		// runs the superclass version.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Calling this before any add does nothing, because the list has not been created yet.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
