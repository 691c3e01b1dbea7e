/*
 * Confirmation dialog type that adds no Java overrides, so its Java-side behavior comes from
 * MoBaseDialog_1. Its constructors chain to the base and activate the Mono peer only for exact
 * instances.
 */
package belvanor;

public class MoConfirmDialog
	extends belvanor.MoBaseDialog_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Dialog.MoConfirmDialog, MOrangeOnline.Droid", MoConfirmDialog.class, __md_methods);
	}


	public MoConfirmDialog ()
	{
		super ();
		// The empty type-signature string selects the parameterless runtime constructor for the
		// peer.
		if (getClass () == MoConfirmDialog.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoConfirmDialog, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public MoConfirmDialog (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MoConfirmDialog.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoConfirmDialog, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Because the list is created lazily, none exists until the first reference is added, and
		// clearing empties it without discarding it.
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
