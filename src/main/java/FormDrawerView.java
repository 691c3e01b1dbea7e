/**
 * Registers a Java fragment class against a managed drawer view type, activates the managed peer
 * on construction, and keeps a list of Java objects the managed side wants held.
 */
public class FormDrawerView
	extends crc6424a7f251b224a06b.BaseCardFragmentView_1
	implements
		mono.android.IGCUserPeer
{
	/**
	 * An empty method list means no Java method of this class is routed to managed code, so every
	 * callback is inherited unchanged from the base class.
	 */
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Drawers.FormDrawerView, MOrangeOnline.Droid", FormDrawerView.class, __md_methods);
	}


	public FormDrawerView ()
	{
		super ();
		if (getClass () == FormDrawerView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Drawers.FormDrawerView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public FormDrawerView (int layoutId)
	{
		super (layoutId);
		if (getClass () == FormDrawerView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Drawers.FormDrawerView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}

	/**
	 * Created lazily on the first added reference, so an instance that never receives one
	 * allocates no list.
	 */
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
