/**
 * Gives a managed number-choice view a Java fragment class Android can create. It binds to the
 * managed type at class load, creates the managed peer when the exact class is constructed, and
 * keeps a list of Java objects the peer asks to hold.
 */
public class OfferGbForMsisdnsChooseNumberView
	extends crc6424a7f251b224a06b.BaseCardFragmentView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.OfferGbForMsisdnsChooseNumberView, MOrangeOnline.Droid", OfferGbForMsisdnsChooseNumberView.class, __md_methods);
	}


	public OfferGbForMsisdnsChooseNumberView ()
	{
		super ();
		if (getClass () == OfferGbForMsisdnsChooseNumberView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.OfferGbForMsisdnsChooseNumberView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public OfferGbForMsisdnsChooseNumberView (int layoutId)
	{
		super (layoutId);
		// For a subclass this check fails and no activation happens here, leaving peer creation to
		// the subclass constructor.
		if (getClass () == OfferGbForMsisdnsChooseNumberView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.OfferGbForMsisdnsChooseNumberView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// A new list is made only while the field is null; later calls reuse it, and clearing
		// never sets it back to null.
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
