/**
 * Puts a managed in-app notification view behind a Java fragment class. Unlike the plain card
 * views, it declares onCreateView, which forwards straight to a native method whose body the
 * runtime binds to managed code at registration. Constructors activate the managed peer, and a
 * reference list pins Java objects for it.
 */
public class InAppView
	extends crc6424a7f251b224a06b.BaseFragmentView_1
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Each entry names the native method, its JNI signature and the managed handler getter, and
	 * ends in a newline; the runtime reads it when registering to bind n_onCreateView.
	 */
	public static final String __md_methods = 
		"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
		"";
	static {
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Notification.InApp.InAppView, MOrangeOnline.Droid", InAppView.class, __md_methods);
	}


	public InAppView ()
	{
		super ();
		if (getClass () == InAppView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Notification.InApp.InAppView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public InAppView (int layoutId)
	{
		super (layoutId);
		if (getClass () == InAppView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Notification.InApp.InAppView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	/**
	 * The returned view, or null, is whatever the managed implementation produces; the Java side
	 * adds nothing to the arguments or the result.
	 */
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	/**
	 * Declared without a Java body; a call before registration has bound it would fail with a link
	 * error.
	 */
	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);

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
