/*
 * Concrete main screen built on the generic base: it keeps the inherited back-press and onCreate
 * forwarding and adds onNewIntent. That override hands each new Intent delivered to this screen to
 * the managed peer. Both constructors defer to the base first, then activate the peer for this
 * exact class.
 */
package talsatix;

public class MainView
	extends talsatix.BaseMainView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this Java wrapper with its managed type and overridden methods.
	static {
		__md_methods = 
			"n_onNewIntent:(Landroid/content/Intent;)V:GetOnNewIntent_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Main.MainView, MOrangeOnline.Droid", MainView.class, __md_methods);
	}


	public MainView ()
	{
		super ();
		// Only the exact class creates its managed peer; subclasses do it themselves.
		if (getClass () == MainView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Main.MainView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public MainView (int layoutId)
	{
		super (layoutId);
		if (getClass () == MainView.class) {
			// The int layoutId is boxed and matched to the managed Int32 parameter named in the
			// type list.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Main.MainView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
		}
	}


	@Override
	public void onNewIntent (android.content.Intent intent)
	{
		n_onNewIntent (intent);
	}

	private native void n_onNewIntent (android.content.Intent intent);

	/**
	 * This list is separate from the base class's private list; the overrides below use only this
	 * one.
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
