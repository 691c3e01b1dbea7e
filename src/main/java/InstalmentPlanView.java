/**
 * Carries a managed instalment-plan view as a Java fragment class. Registration at class load
 * binds the native onCreateView entry listed in the method string. The Java onCreateView only
 * hands its arguments to that native method. Constructors create the managed peer for exact
 * instances.
 */
public class InstalmentPlanView
	extends crc6424a7f251b224a06b.BaseFragmentView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
		"";
	static {
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Payments.InstalmentPlan.InstalmentPlanView, MOrangeOnline.Droid", InstalmentPlanView.class, __md_methods);
	}


	public InstalmentPlanView ()
	{
		super ();
		if (getClass () == InstalmentPlanView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.InstalmentPlan.InstalmentPlanView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public InstalmentPlanView (int layoutId)
	{
		super (layoutId);
		// The argument type string selects the managed constructor taking one integer, and the
		// object array supplies the layout id as its value.
		if (getClass () == InstalmentPlanView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Payments.InstalmentPlan.InstalmentPlanView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	/**
	 * Android's fragment callback for building the view hierarchy; inflating and attaching the
	 * layout is left to the managed code reached through the native call.
	 */
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	/**
	 * Its implementation is supplied by the managed handler named in the method string above.
	 */
	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);

	/**
	 * Holds strong Java references on behalf of the managed peer, so the Java collector cannot
	 * reclaim those objects while they remain listed.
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
