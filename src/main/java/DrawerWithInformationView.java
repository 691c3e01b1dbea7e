/**
 * Ties a Java fragment class to a managed .NET view type through the Mono Android runtime, so
 * Android can create it while its behaviour lives on the managed side. The static block registers
 * the type when the class loads. A constructor then activates the managed peer, and the reference
 * list holds Java objects alive for that peer.
 */
public class DrawerWithInformationView
	extends crc6424a7f251b224a06b.BaseCardFragmentView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Drawers.DrawerWithInformationView, MOrangeOnline.Droid", DrawerWithInformationView.class, __md_methods);
	}


	public DrawerWithInformationView ()
	{
		super ();
		// The exact-class test makes only a direct instance activate here, so a subclass does its
		// own activation and the managed peer is not created twice.
		if (getClass () == DrawerWithInformationView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Drawers.DrawerWithInformationView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public DrawerWithInformationView (int layoutId)
	{
		super (layoutId);
		if (getClass () == DrawerWithInformationView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Drawers.DrawerWithInformationView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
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
