/*
 * Connects a Java view class to its managed peer via the Mono Android runtime. The static block
 * registers onCreate as a native-backed callback, the constructors activate the managed peer when
 * this exact class is instantiated, and onCreate forwards the saved state to native code. A
 * private list keeps Java objects reachable for the managed side.
 */
package velneria;

public class QuickDiscoverOfferView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// A one-entry table: name, JNI signature and managed handler name, colon-separated.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.QuickDiscoverOfferView, MOrangeOnline.Droid", QuickDiscoverOfferView.class, __md_methods);
	}


	public QuickDiscoverOfferView ()
	{
		super ();
		// The exact-class test leaves activation to any subclass's own constructor.
		if (getClass () == QuickDiscoverOfferView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.QuickDiscoverOfferView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public QuickDiscoverOfferView (int layoutId)
	{
		super (layoutId);
		// layoutId travels both to the superclass and, boxed, to the managed Int32 constructor.
		if (getClass () == QuickDiscoverOfferView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.QuickDiscoverOfferView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		// Nothing is done on the Java side; the bundle passes straight through.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

	/**
	 * Allocated lazily, so it stays null until the managed peer first stores a reference.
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
		// Skips the clear when nothing was ever added.
		if (refList != null)
			refList.clear ();
	}
}
