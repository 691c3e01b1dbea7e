/*
 * Alert dialog type with no overrides of its own: its empty method list leaves onCreateDialog and
 * onDetach to MoBaseDialog_1. Its constructors only chain to the base and activate the Mono peer
 * for exact instances.
 */
package belvanor;

public class MoAlertDialog
	extends belvanor.MoBaseDialog_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Dialog.MoAlertDialog, MOrangeOnline.Droid", MoAlertDialog.class, __md_methods);
	}


	public MoAlertDialog ()
	{
		super ();
		if (getClass () == MoAlertDialog.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoAlertDialog, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public MoAlertDialog (int contentLayoutId)
	{
		super (contentLayoutId);
		// The second type string names the runtime parameter type, matching the single int passed
		// in the argument array.
		if (getClass () == MoAlertDialog.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoAlertDialog, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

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
