/*
 * Extends BaseView_1 so that a managed view type can be created from Java and receive onCreate
 * through a native method. The class is registered with the Mono runtime when it is first loaded,
 * and both constructors activate a managed peer only for this exact class.
 */
package valmero;

import crc6424a7f251b224a06b.BaseView_1;

public class AddressView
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
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Menu.Settings.ContactDetails.AddressView, MOrangeOnline.Droid", AddressView.class, __md_methods);
	}


	public AddressView ()
	{
		super ();
		if (getClass () == AddressView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Menu.Settings.ContactDetails.AddressView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public AddressView (int value)
	{
		super (value);
		if (getClass () == AddressView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Menu.Settings.ContactDetails.AddressView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { value });
	}


	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		// savedInstanceState is forwarded as is, including when it is null, and the managed
		// override decides whether any state is restored.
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
