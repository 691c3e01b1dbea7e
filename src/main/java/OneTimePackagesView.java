/**
 * Makes a managed one-time packages view available as a Java fragment class. At class load the
 * method string binds the native onCreateView to a managed handler; the public onCreateView just
 * passes Android's inflater, container and saved state to it. Constructors activate the managed
 * peer, and a reference list holds Java objects for it.
 */
public class OneTimePackagesView
	extends crc6424a7f251b224a06b.BaseFragmentView_1
	implements
		mono.android.IGCUserPeer
{
	/**
	 * The JNI signature must match the native declaration below exactly, since the runtime binds
	 * by name and signature.
	 */
	public static final String __md_methods = 
		"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
		"";
	static {
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Vases.OneTimePackagesView, MOrangeOnline.Droid", OneTimePackagesView.class, __md_methods);
	}


	public OneTimePackagesView ()
	{
		super ();
		if (getClass () == OneTimePackagesView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Vases.OneTimePackagesView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public OneTimePackagesView (int layoutId)
	{
		super (layoutId);
		// Activation happens after the Java base constructor returns, so the Java object is
		// already set up when the managed peer is attached to it.
		if (getClass () == OneTimePackagesView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Vases.OneTimePackagesView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	/**
	 * Any inflater, container or saved state, including a null container or bundle, is handed over
	 * as received.
	 */
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);

	/**
	 * Not synchronized, so concurrent add and clear calls would need outside ordering.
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
