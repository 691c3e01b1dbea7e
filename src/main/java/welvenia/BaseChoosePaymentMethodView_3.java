/*
 * Abstract base for the payment-method list screens. It registers the onCreate callback and
 * forwards it to native code, so subclasses with empty method tables still get managed onCreate
 * handling. The backtick 3 in the managed name marks a .NET generic type with three type
 * parameters.
 */
package welvenia;

public abstract class BaseChoosePaymentMethodView_3
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Payments.Blik.BaseChoosePaymentMethodView`3, MOrangeOnline.Droid", BaseChoosePaymentMethodView_3.class, __md_methods);
	}

	public BaseChoosePaymentMethodView_3 ()
	{
		super ();
		// For an instance of a subclass such as BankCardsListView, getClass() differs, so this is
		// skipped and only the subclass constructor activates, giving one managed peer per object.
		if (getClass () == BaseChoosePaymentMethodView_3.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.Blik.BaseChoosePaymentMethodView`3, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public BaseChoosePaymentMethodView_3 (int i)
	{
		super (i);
		if (getClass () == BaseChoosePaymentMethodView_3.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.Blik.BaseChoosePaymentMethodView`3, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { i });
		}
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		// Java makes no superclass call here, so whatever the superclass onCreate does runs only
		// if the native handler invokes it.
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
