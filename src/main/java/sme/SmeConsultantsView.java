/*
 * Screen class built on BaseView_1 whose only override, onCreate, hands the saved-state bundle to
 * a native method bound by the static Mono registration. Its constructors run the base constructor
 * first, then activate the runtime peer only for exact instances, forwarding the layout id when
 * one is given.
 */
package sme;

public class SmeConsultantsView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Contact.Sme.SmeConsultantsView, MOrangeOnline.Droid", SmeConsultantsView.class, __md_methods);
	}


	public SmeConsultantsView ()
	{
		super ();
		if (getClass () == SmeConsultantsView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Contact.Sme.SmeConsultantsView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public SmeConsultantsView (int contentLayoutId)
	{
		super (contentLayoutId);
		// By this point the base constructor's own exact-class check has been skipped, so the peer
		// is activated once, for this type.
		if (getClass () == SmeConsultantsView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Contact.Sme.SmeConsultantsView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onCreate (android.os.Bundle savedInstanceState)
	{
		// This method does not call super.onCreate, so whether the base runs is up to the native
		// handler.
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	/**
	 * The list is created on the first call and keeps each added object reachable until it is
	 * cleared.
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
