/*
 * Connects a Java view class to a managed .NET peer through the Mono Android runtime. The static
 * block registers the class with its method table, each constructor activates the managed peer,
 * and onCreateView hands the inflater, container and saved state to a native method, which builds
 * the view. The reference list keeps Java objects reachable for as long as the managed side needs
 * them.
 */
package velneria;

public abstract class BaseDiscoverView_1
	extends crc6424a7f251b224a06b.FragmentViewWithManualInitialization_1
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Each line holds the native method name, its JNI signature and the managed handler name,
	 * separated by colons; register receives this table, so an override missing from it has no
	 * native binding.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.BaseDiscoverView`1, MOrangeOnline.Droid", BaseDiscoverView_1.class, __md_methods);
	}


	public BaseDiscoverView_1 ()
	{
		super ();
		// Only the most-derived class passes this check, so a subclass runs its own activation and
		// the managed peer is created once, not once per constructor level.
		if (getClass () == BaseDiscoverView_1.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.BaseDiscoverView`1, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public BaseDiscoverView_1 (int layoutId)
	{
		super (layoutId);
		// The managed constructor is chosen by the System.Int32 signature string, which must match
		// the single boxed layoutId argument.
		if (getClass () == BaseDiscoverView_1.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.BaseDiscoverView`1, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle bundle)
	{
		// Whatever view the managed override returns, null included, goes straight back to the
		// caller.
		return n_onCreateView (inflater, container, bundle);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle bundle);

	/**
	 * Created on first use; holds strong references for the managed peer. Duplicates are kept,
	 * since add does no check.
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
		// A list that was never created is left null; an existing one is emptied but kept for
		// later additions.
		if (refList != null)
			refList.clear ();
	}
}
