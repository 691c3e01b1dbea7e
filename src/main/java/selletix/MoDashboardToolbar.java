/*
 * A MoToolbar subclass that forwards no methods of its own, as its empty registration string
 * shows. Each of the three constructors calls the matching MoToolbar constructor, whose activation
 * check fails for this class, and then activates this type's managed peer. As a result, an
 * instance gets exactly one peer, of the dashboard type. refList keeps the references the runtime
 * adds until it clears them.
 */
package selletix;

public class MoDashboardToolbar
	extends selletix.MoToolbar
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Toolbar.MoDashboardToolbar, MOrangeOnline.Droid", MoDashboardToolbar.class, __md_methods);
	}


	public MoDashboardToolbar (android.content.Context context)
	{
		super (context);
		// For example, with new MoDashboardToolbar(context), MoToolbar's check compares
		// MoDashboardToolbar.class with MoToolbar.class and skips its activation, so this line is
		// the single Activate call.
		if (getClass () == MoDashboardToolbar.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Toolbar.MoDashboardToolbar, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public MoDashboardToolbar (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == MoDashboardToolbar.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Toolbar.MoDashboardToolbar, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
		}
	}


	public MoDashboardToolbar (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == MoDashboardToolbar.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Toolbar.MoDashboardToolbar, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
		}
	}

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
