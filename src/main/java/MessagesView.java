/**
 * Serves a managed messages view as a Java fragment class. Loading the class registers the managed
 * type and binds the native onCreateView named in the method string. Android's onCreateView call
 * is forwarded to that binding. Construction activates the managed peer, and the reference list
 * pins objects it needs.
 */
public class MessagesView
	extends crc6424a7f251b224a06b.BaseFragmentView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
		"";
	static {
		// Runs once per class load; the assembly-qualified type name tells the runtime which
		// managed type pairs with this Java class.
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Messages.MessagesView, MOrangeOnline.Droid", MessagesView.class, __md_methods);
	}


	public MessagesView ()
	{
		super ();
		if (getClass () == MessagesView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Messages.MessagesView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public MessagesView (int layoutId)
	{
		super (layoutId);
		if (getClass () == MessagesView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Messages.MessagesView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	/**
	 * Overrides the inherited callback so view creation is decided by the managed view rather than
	 * by the base fragment type.
	 */
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * After clearing, previously listed objects stay reachable only if something else still refers
	 * to them.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
