/**
 * Makes a managed drawer view available as a Java fragment class: the type is registered once at
 * class load, constructors create the matching managed peer, and a list pins Java objects on
 * request.
 */
public class GhostDrawerView
	extends crc6424a7f251b224a06b.BaseCardFragmentView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"";
	static {
		// Class initialization runs this before any constructor, so the binding already exists
		// when a constructor asks the runtime to activate the peer.
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Drawers.GhostDrawerView, MOrangeOnline.Droid", GhostDrawerView.class, __md_methods);
	}


	public GhostDrawerView ()
	{
		super ();
		if (getClass () == GhostDrawerView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Drawers.GhostDrawerView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public GhostDrawerView (int layoutId)
	{
		super (layoutId);
		if (getClass () == GhostDrawerView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Drawers.GhostDrawerView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
