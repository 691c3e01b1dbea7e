/**
 * Exposes a managed notification view to Android as a Java fragment class. Class loading registers
 * the managed type, each constructor creates the managed peer only for an exact instance, and two
 * methods fill and empty a list that keeps Java objects reachable.
 */
public class FullNotificationItemView
	extends crc6424a7f251b224a06b.BaseCardFragmentView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Notification.FullNotificationItemView, MOrangeOnline.Droid", FullNotificationItemView.class, __md_methods);
	}


	public FullNotificationItemView ()
	{
		super ();
		if (getClass () == FullNotificationItemView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Notification.FullNotificationItemView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The layout id is passed both to the Java base constructor and, typed by the name
	 * "System.Int32", to the matching managed constructor.
	 */
	public FullNotificationItemView (int layoutId)
	{
		super (layoutId);
		if (getClass () == FullNotificationItemView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Notification.FullNotificationItemView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * A null list means nothing was ever added, so there is nothing to release; otherwise the list
	 * is emptied but kept for later additions.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
