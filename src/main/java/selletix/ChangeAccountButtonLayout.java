/*
 * Provides a LinearLayout whose managed peer is created when the layout is inflated with
 * attributes, with or without a default style attribute. The registration string is empty, so no
 * Java method is forwarded to managed code. The class holds only the two constructors and the
 * reference list that the runtime uses.
 */
package selletix;

public class ChangeAccountButtonLayout
	extends android.widget.LinearLayout
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Toolbar.ChangeAccountButtonLayout, MOrangeOnline.Droid", ChangeAccountButtonLayout.class, __md_methods);
	}


	public ChangeAccountButtonLayout (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// Activation passes the same context and attributes to the managed constructor whose
		// parameter types are named in the signature string.
		if (getClass () == ChangeAccountButtonLayout.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Toolbar.ChangeAccountButtonLayout, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
		}
	}


	public ChangeAccountButtonLayout (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == ChangeAccountButtonLayout.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Toolbar.ChangeAccountButtonLayout, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
		}
	}

	/**
	 * Stays null until the first added reference.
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
