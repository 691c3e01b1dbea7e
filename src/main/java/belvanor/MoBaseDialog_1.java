/*
 * Abstract dialog-fragment base for the dialog types here; it forwards onCreateDialog and onDetach
 * to native methods bound by the static Mono registration. The Dialog shown by the fragment is
 * whatever the native onCreateDialog returns. Because the class is abstract, each subclass
 * constructor performs activation for its own type.
 */
package belvanor;

abstract public class MoBaseDialog_1
	extends androidx.appcompat.app.AppCompatDialogFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n" +
			"n_onDetach:()V:GetOnDetachHandler\n" +
			"";
		// The backtick-1 in the registered name marks a runtime generic type with one type
		// parameter, which this Java class stands for.
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Dialog.MoBaseDialog`1, MOrangeOnline.Droid", MoBaseDialog_1.class, __md_methods);
	}


	public MoBaseDialog_1 ()
	{
		super ();
		if (getClass () == MoBaseDialog_1.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoBaseDialog`1, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public MoBaseDialog_1 (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MoBaseDialog_1.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoBaseDialog`1, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}


	public android.app.Dialog onCreateDialog (android.os.Bundle savedInstanceState)
	{
		// The native handler's return value goes back to the fragment code unchanged.
		return n_onCreateDialog (savedInstanceState);
	}

	private native android.app.Dialog n_onCreateDialog (android.os.Bundle savedInstanceState);


	public void onDetach ()
	{
		// Nothing here calls super.onDetach, so any base behavior depends on the native handler.
		n_onDetach ();
	}

	private native void n_onDetach ();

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
