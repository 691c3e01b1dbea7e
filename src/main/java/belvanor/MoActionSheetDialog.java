/*
 * Dialog built on MoBaseDialog_1 that adds cancel and dismiss hooks, each forwarded to a native
 * method bound through the Mono registration in the static block. Its constructors chain to the
 * base dialog, then activate the runtime-side peer only for exact instances of this class.
 */
package belvanor;

public class MoActionSheetDialog
	extends belvanor.MoBaseDialog_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Only onCancel and dismiss are registered here; onCreateDialog and onDetach come from the
		// base class's own registration.
		__md_methods = 
			"n_onCancel:(Landroid/content/DialogInterface;)V:GetOnCancel_Landroid_content_DialogInterface_Handler\n" +
			"n_dismiss:()V:GetDismissHandler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Dialog.MoActionSheetDialog, MOrangeOnline.Droid", MoActionSheetDialog.class, __md_methods);
	}


	public MoActionSheetDialog ()
	{
		super ();
		if (getClass () == MoActionSheetDialog.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoActionSheetDialog, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public MoActionSheetDialog (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MoActionSheetDialog.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoActionSheetDialog, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onCancel (android.content.DialogInterface dialog)
	{
		n_onCancel (dialog);
	}

	private native void n_onCancel (android.content.DialogInterface dialog);


	public void dismiss ()
	{
		n_dismiss ();
	}

	private native void n_dismiss ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference and holds each added object until
		// monodroidClearReferences empties it.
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
