/**
 * Registers a Java fragment class for a managed notification alert view, activates its managed
 * peer when constructed, and lets the runtime pin and release Java objects through a reference
 * list.
 */
public class NotificationDrawerAlertView
	extends crc6424a7f251b224a06b.BaseCardFragmentView_1
	implements
		mono.android.IGCUserPeer
{
	/**
	 * No entries are listed, so registration binds no native methods and all Java callbacks come
	 * from the base card view.
	 */
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Notification.NotificationDrawerAlertView, MOrangeOnline.Droid", NotificationDrawerAlertView.class, __md_methods);
	}


	public NotificationDrawerAlertView ()
	{
		super ();
		if (getClass () == NotificationDrawerAlertView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Notification.NotificationDrawerAlertView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public NotificationDrawerAlertView (int layoutId)
	{
		super (layoutId);
		// An empty argument type string is used by the no-argument constructor; here one integer
		// type is named to match the single layout id.
		if (getClass () == NotificationDrawerAlertView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Notification.NotificationDrawerAlertView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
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
