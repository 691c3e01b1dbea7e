/**
 * Wraps a managed menu view as a Java fragment class based on a manual-initialization fragment
 * type. It registers itself when loaded, activates the managed peer when constructed, and keeps
 * Java objects reachable through its reference list.
 */
public class MenuView
	extends crc6424a7f251b224a06b.FragmentViewWithManualInitialization_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Menu.MenuView, MOrangeOnline.Droid", MenuView.class, __md_methods);
	}


	public MenuView ()
	{
		super ();
		if (getClass () == MenuView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Menu.MenuView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The layout id goes to the Java base constructor first; the managed peer is activated only
	 * afterwards and only when the object is exactly this class.
	 */
	public MenuView (int layoutId)
	{
		super (layoutId);
		if (getClass () == MenuView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Menu.MenuView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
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
