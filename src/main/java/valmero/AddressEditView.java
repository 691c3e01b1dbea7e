/*
 * Java peer for a managed view type that extends BaseView_1 and hands onCreate to managed code
 * through a native method. The static block registers the class with the Mono runtime. Each
 * constructor attaches a managed peer whose constructor matches the Java arguments it received.
 */
package valmero;

import crc6424a7f251b224a06b.BaseView_1;

public class AddressEditView
	extends BaseView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Menu.Settings.ContactDetails.AddressEditView, MOrangeOnline.Droid", AddressEditView.class, __md_methods);
	}


	public AddressEditView ()
	{
		super ();
		if (getClass () == AddressEditView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Menu.Settings.ContactDetails.AddressEditView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public AddressEditView (int value)
	{
		super (value);
		// The signature string names one managed Int32 parameter, matching the single value in the
		// argument array, so the managed constructor taking an int is chosen.
		if (getClass () == AddressEditView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Menu.Settings.ContactDetails.AddressEditView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { value });
	}


	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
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
}
