/*
 * Binds a Java view class to its managed peer through the Mono Android runtime. The static block
 * registers onCreate as a native-backed callback, the constructors activate the managed peer for
 * this exact class with or without a layout id, and onCreate hands the saved state to native code.
 * A lazily allocated list holds references the managed side needs kept alive.
 */
package velneria;

public class OfferCallMeBackAnotherNumberView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// The single entry must match the onCreate signature below, or the native method stays
		// unbound.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.OfferCallMeBackAnotherNumberView, MOrangeOnline.Droid", OfferCallMeBackAnotherNumberView.class, __md_methods);
	}


	public OfferCallMeBackAnotherNumberView ()
	{
		super ();
		// Subclasses fail this check and activate with their own type name, keeping one managed
		// peer per object.
		if (getClass () == OfferCallMeBackAnotherNumberView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.OfferCallMeBackAnotherNumberView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public OfferCallMeBackAnotherNumberView (int layoutId)
	{
		super (layoutId);
		// A one-element argument array carries the layout id to the managed constructor declared
		// with Int32.
		if (getClass () == OfferCallMeBackAnotherNumberView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.OfferCallMeBackAnotherNumberView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		// Forwards the possibly null bundle without inspection.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

	/**
	 * Stays null until the first add; holds strong references, duplicates included.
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
		// Guards against a clear that arrives before anything was added.
		if (refList != null)
			refList.clear ();
	}
}
