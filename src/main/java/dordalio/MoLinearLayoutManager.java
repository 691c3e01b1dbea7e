/*
 * Java peer of a managed LinearLayoutManager subclass; each of its three constructors passes its
 * arguments to the matching super constructor and then, for this exact class, activates the
 * managed type with the same arguments.
 */
package dordalio;

/**
 * The app's LinearLayoutManager.
 */
public class MoLinearLayoutManager
	extends androidx.recyclerview.widget.LinearLayoutManager
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this Java wrapper with its managed type; it overrides nothing itself.
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.MoLinearLayoutManager, MOrangeOnline.Droid", MoLinearLayoutManager.class, __md_methods);
	}


	public MoLinearLayoutManager (android.content.Context context)
	{
		super (context);
		if (getClass () == MoLinearLayoutManager.class) {
			// The signature string names one Context parameter, matching the single-element
			// argument array.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.MoLinearLayoutManager, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public MoLinearLayoutManager (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == MoLinearLayoutManager.class) {
			// Four types joined by colons in parameter order, Context, IAttributeSet, Int32 and
			// Int32, matching context, attrs, defStyleAttr and defStyleRes.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.MoLinearLayoutManager, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
		}
	}


	public MoLinearLayoutManager (android.content.Context context, int orientation, boolean reverseLayout)
	{
		super (context, orientation, reverseLayout);
		if (getClass () == MoLinearLayoutManager.class) {
			// Example: new MoLinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false) builds
			// the Java layout manager with those values, then activates the managed constructor
			// taking Context, Int32 and Boolean with the same three values.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.MoLinearLayoutManager, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:System.Int32, System.Private.CoreLib:System.Boolean, System.Private.CoreLib", this, new java.lang.Object[] { context, orientation, reverseLayout });
		}
	}

	/**
	 * Created on first use; it holds each object added through monodroidAddReference until
	 * monodroidClearReferences runs.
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
