/*
 * Second concrete screen on the same generic base that adds no behaviour of its own. Its method
 * table is empty, so only the inherited back-press and onCreate forwarding reach managed code. Its
 * constructors mirror the base ones and activate a managed peer of this type instead.
 */
package talsatix;

public class QuickMainView
	extends talsatix.BaseMainView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this Java wrapper with its managed type and overridden methods.
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Main.QuickMainView, MOrangeOnline.Droid", QuickMainView.class, __md_methods);
	}


	public QuickMainView ()
	{
		super ();
		// Only the exact class creates its managed peer; subclasses do it themselves.
		if (getClass () == QuickMainView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Main.QuickMainView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public QuickMainView (int layoutId)
	{
		super (layoutId);
		if (getClass () == QuickMainView.class) {
			// Passes layoutId on to the managed constructor that takes one Int32, after the base
			// constructor has run.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Main.QuickMainView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
		}
	}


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

	private java.util.ArrayList refList;
}
