/*
 * A payment confirmation screen whose creation and back-button handling both run in managed code.
 * Its static block registers two callbacks, onCreate and onBackPressed, and each Java override
 * only forwards to the matching native method. The constructors activate the managed peer for this
 * exact class, and the int variant sends the value as System.Int32.
 */
package welvenia;

public class PaymentBlikConfirmationView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Payments.Blik.PaymentBlikConfirmationView, MOrangeOnline.Droid", PaymentBlikConfirmationView.class, __md_methods);
	}

	public PaymentBlikConfirmationView ()
	{
		super ();
		if (getClass () == PaymentBlikConfirmationView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.Blik.PaymentBlikConfirmationView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public PaymentBlikConfirmationView (int i)
	{
		super (i);
		if (getClass () == PaymentBlikConfirmationView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.Blik.PaymentBlikConfirmationView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { i });
		}
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);


	@Override
	public void onBackPressed ()
	{
		// No superclass call is made here, so the default back behaviour happens only if the
		// native handler performs it.
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
