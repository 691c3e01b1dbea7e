/*
 * Connects a Java view class to managed code via the Mono Android runtime. Registration binds
 * onCreate to a native method, the constructors create the managed peer only when this exact class
 * is built, and onCreate passes the saved state through. A lazily created list keeps Java objects
 * reachable for the managed peer until it clears them.
 */
package velneria;

public class OfferCallMeBackChooseNumberView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// One line per bound method; the handler name after the last colon is looked up on the
		// managed type.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.OfferCallMeBackChooseNumberView, MOrangeOnline.Droid", OfferCallMeBackChooseNumberView.class, __md_methods);
	}


	public OfferCallMeBackChooseNumberView ()
	{
		super ();
		// Restricting activation to the exact class avoids a second peer when a subclass is
		// constructed.
		if (getClass () == OfferCallMeBackChooseNumberView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.OfferCallMeBackChooseNumberView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public OfferCallMeBackChooseNumberView (int layoutId)
	{
		super (layoutId);
		// The signature string names the managed Int32 type so the runtime picks the one-argument
		// constructor for layoutId.
		if (getClass () == OfferCallMeBackChooseNumberView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.OfferCallMeBackChooseNumberView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		// The managed handler does all the work; the bundle is passed as received.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

	/**
	 * Allocated on first add, so views that never store a reference never create it.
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
		// An existing list is emptied in place and kept for later adds.
		if (refList != null)
			refList.clear ();
	}
}
