/*
 * Java peer for the managed SMS login screen, extending BaseView_1 directly and not the
 * verification base. Class loading registers an onCreate bridge, the constructors start the
 * managed object when this is the concrete class, and refList keeps referenced objects alive.
 */
package mivinex;

public class SmsLoginView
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
		// This call must run before any native method is called, and the static block makes sure
		// it does.
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsLoginView, MOrangeOnline.Droid", SmsLoginView.class, __md_methods);
	}


	public SmsLoginView ()
	{
		super ();
		if (getClass () == SmsLoginView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsLoginView, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public SmsLoginView (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SmsLoginView.class) {
			// The Object array has to match the signature string in order and count, one int here.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Login.SmsLogin.SmsLoginView, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	public void onCreate (android.os.Bundle bundle)
	{
		// The Bundle is passed through unchanged, including a null one.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

	/**
	 * The list stays null until the first reference is added.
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
