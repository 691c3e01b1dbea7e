/*
 * Binds a Java view class to managed code through the Mono Android runtime, with two native-backed
 * callbacks, onCreate and onResume. The constructors activate the managed peer only for this exact
 * class. Android calls onCreate first and onResume each time the view returns to the foreground;
 * both forward straight to managed handlers. A lazily created list holds references the managed
 * side must keep alive.
 */
package velneria;

public class PrepaidRechargeGiftDetailsView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Two entries, one per override; each pairs the JNI signature with its managed handler
		// name.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Discover.PrepaidRechargeGiftDetailsView, MOrangeOnline.Droid", PrepaidRechargeGiftDetailsView.class, __md_methods);
	}


	public PrepaidRechargeGiftDetailsView ()
	{
		super ();
		// Subclasses skip this and activate with their own type name, so exactly one peer is
		// created.
		if (getClass () == PrepaidRechargeGiftDetailsView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.PrepaidRechargeGiftDetailsView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public PrepaidRechargeGiftDetailsView (int layoutId)
	{
		super (layoutId);
		// The boxed layout id matches the single Int32 parameter named in the signature string.
		if (getClass () == PrepaidRechargeGiftDetailsView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Discover.PrepaidRechargeGiftDetailsView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		// The saved-state bundle, possibly null, reaches the managed handler unchanged.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);


	@Override
	public void onResume ()
	{
		// Takes no arguments; since it can run many times per instance, the managed handler is
		// called on every resume.
		n_onResume ();
	}

	private native void n_onResume ();

	/**
	 * Created on first add; repeated adds keep duplicate entries.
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
		// Empties the list in place so it can be reused.
		if (refList != null)
			refList.clear ();
	}
}
