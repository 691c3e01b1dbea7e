/*
 * Registers a Java view class that extends BaseCallView_2 with the Mono Android runtime,
 * overriding no methods itself. The constructors activate the managed peer for this exact class,
 * passing the layout id when given, and a lazily created list keeps objects reachable for that
 * peer.
 */
package velneria;

public class OfferCallMeBackView
	extends crc64c39449b87d10863b.BaseCallView_2
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Empty: every callback comes from the superclass, with whatever bindings it has.
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.OfferCallMeBackView, MOrangeOnline.Droid", OfferCallMeBackView.class, __md_methods);
	}


	public OfferCallMeBackView ()
	{
		super ();
		// Activation runs only when this exact class is instantiated, so the peer is not created
		// twice.
		if (getClass () == OfferCallMeBackView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.OfferCallMeBackView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public OfferCallMeBackView (int layoutId)
	{
		super (layoutId);
		// The layout id goes to the superclass first, then to the managed Int32 constructor.
		if (getClass () == OfferCallMeBackView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.OfferCallMeBackView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}

	/**
	 * Built on first add and kept for the object's lifetime; clearing empties it but does not
	 * release it.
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
		// The null check covers a clear issued before any add.
		if (refList != null)
			refList.clear ();
	}
}
