/*
 * Registers a concrete subclass of BaseSelectedOffersView_1 with the Mono Android runtime, adding
 * no method bindings of its own. onCreate is inherited and still reaches managed code through the
 * parent's native method. The constructors activate this class's managed peer, and a separate
 * reference list keeps objects reachable for it.
 */
package velneria;

public class QuickSelectedOffersView
	extends velneria.BaseSelectedOffersView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Empty because nothing is overridden; the inherited onCreate keeps the parent's binding.
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.QuickSelectedOffersView, MOrangeOnline.Droid", QuickSelectedOffersView.class, __md_methods);
	}


	public QuickSelectedOffersView ()
	{
		super ();
		// The abstract parent never activates, so this check is what creates the managed peer for
		// this object.
		if (getClass () == QuickSelectedOffersView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.QuickSelectedOffersView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public QuickSelectedOffersView (int layoutId)
	{
		super (layoutId);
		// The layout id is passed up first, then to the managed Int32 constructor.
		if (getClass () == QuickSelectedOffersView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.QuickSelectedOffersView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}

	/**
	 * Separate from the parent's private list; with this override, only this list is used.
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
		// Clears only this class's list; the parent's list is left as it is.
		if (refList != null)
			refList.clear ();
	}
}
