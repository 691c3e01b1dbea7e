/*
 * Connects a Java view class to managed code via the Mono Android runtime. Registration in the
 * static block binds onCreate to a native method, the constructors activate the managed peer for
 * this exact class, and the reference list keeps Java objects alive while the managed side holds
 * them.
 */
package velneria;

public class DiscoverOfferView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// One entry: method name, JNI signature and managed handler name, colon-separated.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.DiscoverOfferView, MOrangeOnline.Droid", DiscoverOfferView.class, __md_methods);
	}


	public DiscoverOfferView ()
	{
		super ();
		// Skipped for subclasses so the peer is activated once, by the most-derived constructor.
		if (getClass () == DiscoverOfferView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.DiscoverOfferView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public DiscoverOfferView (int layoutId)
	{
		super (layoutId);
		// The int layout id becomes the only element of the argument array, matching the Int32
		// signature string.
		if (getClass () == DiscoverOfferView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.DiscoverOfferView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		// The bundle goes to the managed handler unchanged.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

	/**
	 * Lazily created; repeated adds of the same object keep every copy.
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
		// The list object is kept after clearing, so later adds reuse it.
		if (refList != null)
			refList.clear ();
	}
}
