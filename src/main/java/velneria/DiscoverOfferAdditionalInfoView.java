/*
 * Binds a concrete Java view class to its managed peer through the Mono Android runtime. The
 * static block registers onCreate as the one native-backed callback; the constructors create the
 * managed peer, passing the layout id when one is given, and onCreate forwards the saved state to
 * native code. Objects the managed side must keep reachable are stored in a lazily created list.
 */
package velneria;

public class DiscoverOfferAdditionalInfoView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// A single-entry table; adding another override requires a matching line here with the
		// exact JNI signature.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.DiscoverOfferAdditionalInfoView, MOrangeOnline.Droid", DiscoverOfferAdditionalInfoView.class, __md_methods);
	}


	public DiscoverOfferAdditionalInfoView ()
	{
		super ();
		// The exact-class check stops a subclass from activating a second peer before its own
		// constructor runs.
		if (getClass () == DiscoverOfferAdditionalInfoView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.DiscoverOfferAdditionalInfoView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public DiscoverOfferAdditionalInfoView (int layoutId)
	{
		super (layoutId);
		// The layout id is boxed into an Integer and matched to the managed Int32 constructor.
		if (getClass () == DiscoverOfferAdditionalInfoView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.DiscoverOfferAdditionalInfoView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		// All work happens in the managed handler; this method adds nothing of its own.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

	/**
	 * Built on first add, so it stays null until the managed peer stores a reference.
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
		// Clearing before any add is a no-op because of this check.
		if (refList != null)
			refList.clear ();
	}
}
