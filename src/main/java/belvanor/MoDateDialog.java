/*
 * Date dialog type registered with an empty method list, so onCreateDialog and onDetach come from
 * MoBaseDialog_1. Its constructors chain to the base and activate the Mono peer only for exact
 * instances.
 */
package belvanor;

public class MoDateDialog
	extends belvanor.MoBaseDialog_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// This string is empty because the class overrides nothing; registration still maps the
		// Java class to its runtime type.
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Dialog.MoDateDialog, MOrangeOnline.Droid", MoDateDialog.class, __md_methods);
	}


	public MoDateDialog ()
	{
		super ();
		if (getClass () == MoDateDialog.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoDateDialog, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public MoDateDialog (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MoDateDialog.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoDateDialog, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * This does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
