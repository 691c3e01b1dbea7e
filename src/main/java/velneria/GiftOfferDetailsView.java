/*
 * Registers a concrete subclass of BaseGiftOfferDetailsView_1 with the Mono Android runtime
 * without binding any methods of its own. onCreate and onDestroy are inherited, so they still
 * forward to the parent's native methods. The constructors activate this class's managed peer, and
 * a separate reference list keeps objects reachable for it.
 */
package velneria;

public class GiftOfferDetailsView
	extends velneria.BaseGiftOfferDetailsView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Empty because no method is overridden here; inherited callbacks keep the parent's
		// bindings.
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.GiftOfferDetailsView, MOrangeOnline.Droid", GiftOfferDetailsView.class, __md_methods);
	}


	public GiftOfferDetailsView ()
	{
		super ();
		// The parent constructor's own check failed for this subclass, so activation happens only
		// here.
		if (getClass () == GiftOfferDetailsView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.GiftOfferDetailsView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public GiftOfferDetailsView (int layoutId)
	{
		super (layoutId);
		// The parent receives layoutId first; activation then passes the same value to the managed
		// Int32 constructor.
		if (getClass () == GiftOfferDetailsView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.GiftOfferDetailsView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}

	/**
	 * The parent's list is private, so this class keeps its own; with this override, the parent's
	 * list is not filled through this object.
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
		// Clears only this class's list, not the parent's.
		if (refList != null)
			refList.clear ();
	}
}
