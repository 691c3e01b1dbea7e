/*
 * Registers a Java view class with the Mono Android runtime and binds two lifecycle callbacks,
 * onCreate and onDestroy, to native methods that run the managed code. The constructors activate
 * the managed peer only when this exact class is instantiated, which leaves activation to
 * subclasses. A lazily built list holds references the managed side asks to keep alive.
 */
package velneria;

public abstract class BaseGiftOfferDetailsView_1
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Two entries, one per overridden callback; the handler names must match those on the
		// managed type or binding fails at registration.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.BaseGiftOfferDetailsView`1, MOrangeOnline.Droid", BaseGiftOfferDetailsView_1.class, __md_methods);
	}


	public BaseGiftOfferDetailsView_1 ()
	{
		super ();
		// For a subclass this check fails, so the subclass constructor performs activation with
		// its own type name.
		if (getClass () == BaseGiftOfferDetailsView_1.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.BaseGiftOfferDetailsView`1, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public BaseGiftOfferDetailsView_1 (int layoutId)
	{
		super (layoutId);
		if (getClass () == BaseGiftOfferDetailsView_1.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.BaseGiftOfferDetailsView`1, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		// The bundle is passed through unchanged and may be null on a first creation.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);


	@Override
	public void onDestroy ()
	{
		// Unlike onCreate, this forwards a call with no arguments; any teardown happens in the
		// managed handler.
		n_onDestroy ();
	}

	private native void n_onDestroy ();

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is built only when the first reference arrives, so a peer that never stores one
		// never allocates it.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// The null check covers a clear that arrives before any add.
		if (refList != null)
			refList.clear ();
	}
}
