/*
 * A payment-method list screen that adds no callbacks of its own: the empty method table registers
 * none, so onCreate reaches managed code through the base view's forwarding. Both constructors
 * activate the managed type only when this exact class is instantiated.
 */
package welvenia;

public class BankCardsListView
	extends welvenia.BaseChoosePaymentMethodView_3
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Payments.Blik.BankCardsListView, MOrangeOnline.Droid", BankCardsListView.class, __md_methods);
	}

	public BankCardsListView ()
	{
		super ();
		if (getClass () == BankCardsListView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.Blik.BankCardsListView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public BankCardsListView (int i)
	{
		super (i);
		if (getClass () == BankCardsListView.class) {
			// The int is boxed into the argument array and described to the managed side as
			// System.Int32, so the matching managed constructor is chosen.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.Blik.BankCardsListView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { i });
		}
	}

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
