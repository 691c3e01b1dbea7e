/*
 * Abstract base for the app's toolbars that extends the AppCompat Toolbar and registers its
 * managed type with an empty method list, so it forwards no overrides. Its three constructors
 * match the Toolbar ones. Each calls super and then activates a managed peer only when the runtime
 * class equals MoToolbar, which leaves activation to subclasses such as MoDashboardToolbar and
 * MoNavigationToolbar. Each instance also keeps its own refList of references added by the
 * runtime.
 */
package selletix;

public abstract class MoToolbar
	extends androidx.appcompat.widget.Toolbar
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Toolbar.MoToolbar, MOrangeOnline.Droid", MoToolbar.class, __md_methods);
	}


	public MoToolbar (android.content.Context context)
	{
		super (context);
		if (getClass () == MoToolbar.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Toolbar.MoToolbar, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public MoToolbar (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == MoToolbar.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Toolbar.MoToolbar, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
		}
	}


	public MoToolbar (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == MoToolbar.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Toolbar.MoToolbar, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
		}
	}

	/**
	 * Holds strong Java references so that objects the runtime adds stay reachable from this
	 * toolbar until they are cleared.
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
