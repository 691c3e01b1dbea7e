/*
 * Registers an abstract Java view with the Mono Android runtime and routes onCreate to a native
 * method backed by managed code. Constructors activate the managed peer only for this exact class,
 * so concrete subclasses do it themselves. A private list keeps Java references alive on behalf of
 * the managed peer.
 */
package velneria;

public abstract class BaseSelectedOffersView_1
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// One entry: onCreate with a Bundle argument and void return, plus the managed handler
		// name.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.BaseSelectedOffersView`1, MOrangeOnline.Droid", BaseSelectedOffersView_1.class, __md_methods);
	}


	public BaseSelectedOffersView_1 ()
	{
		super ();
		// Because the class is abstract, getClass never equals it here, so activation always falls
		// to the subclass constructor.
		if (getClass () == BaseSelectedOffersView_1.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.BaseSelectedOffersView`1, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public BaseSelectedOffersView_1 (int layoutId)
	{
		super (layoutId);
		if (getClass () == BaseSelectedOffersView_1.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.BaseSelectedOffersView`1, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		// The saved-state bundle reaches the managed handler as given, null included.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

	/**
	 * Holds strong references until cleared; it is private, so each subclass keeps its own list.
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
		// Emptying rather than nulling keeps the list allocated for reuse.
		if (refList != null)
			refList.clear ();
	}
}
