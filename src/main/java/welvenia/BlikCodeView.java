/*
 * Extends the shared base view directly rather than the payment-method list base, so it registers
 * onCreate itself. The override sends each bundle to the native handler, and construction
 * activates the managed peer only for this exact class.
 */
package welvenia;

public class BlikCodeView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Payments.Blik.BlikCodeView, MOrangeOnline.Droid", BlikCodeView.class, __md_methods);
	}

	public BlikCodeView ()
	{
		super ();
		if (getClass () == BlikCodeView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.Blik.BlikCodeView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public BlikCodeView (int i)
	{
		super (i);
		if (getClass () == BlikCodeView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.Blik.BlikCodeView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { i });
		}
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		// The bundle passes through as is; Java makes no superclass call here, so whatever the
		// superclass onCreate does runs only if the native handler invokes it.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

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
