/*
 * Same shape as the bank-card list: a concrete payment-method list screen with no callbacks of its
 * own, which inherits onCreate forwarding from the abstract base. The constructor matching its own
 * class activates the managed peer, and the int variant passes the value as System.Int32.
 */
package welvenia;

public class BlikAliasListView
	extends welvenia.BaseChoosePaymentMethodView_3
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Payments.Blik.BlikAliasListView, MOrangeOnline.Droid", BlikAliasListView.class, __md_methods);
	}

	public BlikAliasListView ()
	{
		super ();
		if (getClass () == BlikAliasListView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.Blik.BlikAliasListView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public BlikAliasListView (int i)
	{
		super (i);
		if (getClass () == BlikAliasListView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.Blik.BlikAliasListView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { i });
		}
	}

	/**
	 * Lazily created list whose entries stay reachable from Java until the runtime clears them.
	 */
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
