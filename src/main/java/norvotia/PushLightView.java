/*
 * Java-side peer for a managed type: Android's onCreate call is passed through a native method
 * into the managed runtime, where the real behaviour lives. Each constructor builds the Java base
 * first and then activates the managed peer only for this exact class. The reference list keeps
 * Java objects reachable while this peer holds them.
 */
package norvotia;

public class PushLightView
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this peer's native method table with the Mono runtime.
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.PushLight.PushLightView, MOrangeOnline.Droid", PushLightView.class, __md_methods);
	}


	public PushLightView ()
	{
		super ();
		// Subclasses activate their own managed peer.
		if (getClass () == PushLightView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.PushLight.PushLightView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public PushLightView (int value)
	{
		super (value);
		if (getClass () == PushLightView.class) {
			// The type-list string selects which managed constructor runs, and the array boxes
			// value as its one argument, so the two must change together.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.PushLight.PushLightView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { value });
		}
	}


	public void onCreate (android.os.Bundle bundle)
	{
		// No super.onCreate call is made here, so the base class method is skipped unless the
		// managed side calls it.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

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
