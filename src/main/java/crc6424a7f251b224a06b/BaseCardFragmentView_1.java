/*
 * Java peer of a managed generic card fragment: the static block registers it, each constructor
 * hands itself to TypeManager.Activate, and the two reference methods keep objects reachable from
 * the Java side.
 */
package crc6424a7f251b224a06b;

/**
 * Generic base of the app's card and drawer fragments.
 */
abstract public class BaseCardFragmentView_1
	extends androidx.fragment.app.Fragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this Java wrapper with its managed type; it overrides nothing itself.
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Base.BaseCardFragmentView`1, MOrangeOnline.Droid", BaseCardFragmentView_1.class, __md_methods);
	}


	public BaseCardFragmentView_1 ()
	{
		super ();
		// For an instance of a subclass the check fails, so this constructor never activates a
		// subclass object as this type.
		if (getClass () == BaseCardFragmentView_1.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Base.BaseCardFragmentView`1, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public BaseCardFragmentView_1 (int layoutId)
	{
		super (layoutId);
		if (getClass () == BaseCardFragmentView_1.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Base.BaseCardFragmentView`1, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
		}
	}

	/**
	 * Created on the first monodroidAddReference call; each added object stays reachable from this
	 * fragment until monodroidClearReferences empties the list.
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
		if (refList != null)
			refList.clear ();
	}
}
