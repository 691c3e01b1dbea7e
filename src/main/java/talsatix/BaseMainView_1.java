/*
 * Abstract screen base whose back-press and onCreate events go to a generic managed view type with
 * one type parameter, as the `1 suffix in its registered name marks. Subclasses inherit these two
 * forwarding overrides and add their own constructors and method tables.
 */
package talsatix;

abstract public class BaseMainView_1
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this Java wrapper with its managed type and overridden methods.
	static {
		// Unlike interface callbacks, these entries carry no invoker type, only the name, JNI
		// signature and handler getter.
		__md_methods = 
			"n_onBackPressed:()V:GetOnBackPressedHandler\n" +
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Main.BaseMainView`1, MOrangeOnline.Droid", BaseMainView_1.class, __md_methods);
	}


	public BaseMainView_1 ()
	{
		super ();
		// Only the exact class creates its managed peer; subclasses do it themselves.
		if (getClass () == BaseMainView_1.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Main.BaseMainView`1, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public BaseMainView_1 (int layoutId)
	{
		super (layoutId);
		if (getClass () == BaseMainView_1.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Main.BaseMainView`1, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
		}
	}


	@Override
	public void onBackPressed ()
	{
		n_onBackPressed ();
	}

	private native void n_onBackPressed ();


	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		// savedInstanceState is passed on as is, including null when Android creates the screen
		// fresh.
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);

	/**
	 * This list is private to this class, so a subclass that overrides the reference hooks uses
	 * its own list, and this one stays null for its instances.
	 */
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
