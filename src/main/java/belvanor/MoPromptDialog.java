/*
 * Prompt dialog type that declares no overridden methods and inherits its dialog creation and
 * detach forwarding from MoBaseDialog_1. Its constructors chain to the base and activate the Mono
 * peer only for exact instances.
 */
package belvanor;

public class MoPromptDialog
	extends belvanor.MoBaseDialog_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Dialog.MoPromptDialog, MOrangeOnline.Droid", MoPromptDialog.class, __md_methods);
	}


	public MoPromptDialog ()
	{
		super ();
		// The base constructor's identical check has already failed for this class, so activation
		// happens only here.
		if (getClass () == MoPromptDialog.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoPromptDialog, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public MoPromptDialog (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MoPromptDialog.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Dialog.MoPromptDialog, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * The references stay held until this is called; the list object itself is kept for reuse.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
