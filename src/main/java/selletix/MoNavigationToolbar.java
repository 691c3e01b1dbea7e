/*
 * A navigation variant of MoToolbar that adds no forwarded methods, since its registration string
 * is empty. Its constructors mirror the three Toolbar constructors: each passes the context,
 * attributes and style attribute to MoToolbar, then activates the managed navigation toolbar type
 * with the same arguments. MoToolbar activates only when the runtime class is exactly MoToolbar,
 * so the activation here is the one that takes effect for this type.
 */
package selletix;

public class MoNavigationToolbar
	extends selletix.MoToolbar
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Toolbar.MoNavigationToolbar, MOrangeOnline.Droid", MoNavigationToolbar.class, __md_methods);
	}


	public MoNavigationToolbar (android.content.Context context)
	{
		super (context);
		if (getClass () == MoNavigationToolbar.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Toolbar.MoNavigationToolbar, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public MoNavigationToolbar (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == MoNavigationToolbar.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Toolbar.MoNavigationToolbar, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
		}
	}


	public MoNavigationToolbar (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == MoNavigationToolbar.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Toolbar.MoNavigationToolbar, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
		}
	}

	/**
	 * Created on the first monodroidAddReference call. A monodroidClearReferences call before that
	 * finds null and does nothing, and later calls empty the list without discarding it.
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
