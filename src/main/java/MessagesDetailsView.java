/**
 * Presents a managed message-details view as a Java fragment class. The method string registered
 * at class load links the native onCreateView to a managed handler, and the public onCreateView
 * forwards Android's call to it unchanged. Constructors activate the managed peer, and a reference
 * list keeps Java objects alive on its behalf.
 */
public class MessagesDetailsView
	extends crc6424a7f251b224a06b.BaseFragmentView_1
	implements
		mono.android.IGCUserPeer
{
	/**
	 * The string ends with an empty part after the newline-terminated entry, so adding another
	 * overridden method means appending one more entry in the same format.
	 */
	public static final String __md_methods = 
		"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
		"";
	static {
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Messages.MessagesDetailsView, MOrangeOnline.Droid", MessagesDetailsView.class, __md_methods);
	}


	public MessagesDetailsView ()
	{
		super ();
		// Getting the class rather than using instanceof keeps subclasses out, since each subclass
		// constructor performs its own activation.
		if (getClass () == MessagesDetailsView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Messages.MessagesDetailsView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public MessagesDetailsView (int layoutId)
	{
		super (layoutId);
		if (getClass () == MessagesDetailsView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Messages.MessagesDetailsView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	/**
	 * Returns the result of the native call directly, so any exception thrown from managed code
	 * reaches Android's fragment machinery.
	 */
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	/**
	 * Called by the runtime's collection bridge; a duplicate object is appended again, because the
	 * list does not check for existing entries.
	 */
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
