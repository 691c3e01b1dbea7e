/*
 * Connects a RecyclerView layout manager's window attach and detach events to a managed peer. It
 * extends MoLinearLayoutManager, and each of its three constructors passes its arguments unchanged
 * to the same parent constructor before activating this type's peer with them. onAttachedToWindow
 * forwards the RecyclerView to a native method, and onDetachedFromWindow forwards the RecyclerView
 * and its Recycler; the registration string names both. No other layout method is overridden here.
 */
package dordalio;

public class MoHorizontalRecyclerLayoutManager
	extends dordalio.MoLinearLayoutManager
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry is the native method name, its JNI signature and the managed handler name,
		// joined by colons and ended by a newline. The list must match the native methods declared
		// below.
		__md_methods = 
			"n_onDetachedFromWindow:(Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$Recycler;)V:GetOnDetachedFromWindow_Landroidx_recyclerview_widget_RecyclerView_Landroidx_recyclerview_widget_RecyclerView_Recycler_Handler\n" +
			"n_onAttachedToWindow:(Landroidx/recyclerview/widget/RecyclerView;)V:GetOnAttachedToWindow_Landroidx_recyclerview_widget_RecyclerView_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.MoHorizontalRecyclerLayoutManager, MOrangeOnline.Droid", MoHorizontalRecyclerLayoutManager.class, __md_methods);
	}


	public MoHorizontalRecyclerLayoutManager (android.content.Context context)
	{
		super (context);
		// Only an instance of exactly this class activates here; a subclass leaves activation to
		// its own constructor.
		if (getClass () == MoHorizontalRecyclerLayoutManager.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.MoHorizontalRecyclerLayoutManager, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public MoHorizontalRecyclerLayoutManager (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == MoHorizontalRecyclerLayoutManager.class) {
			// The two int arguments are boxed into the Object array, and they match the two Int32
			// entries in the signature string in the same positions.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.MoHorizontalRecyclerLayoutManager, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
		}
	}


	public MoHorizontalRecyclerLayoutManager (android.content.Context context, int orientation, boolean reverseLayout)
	{
		super (context, orientation, reverseLayout);
		if (getClass () == MoHorizontalRecyclerLayoutManager.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.MoHorizontalRecyclerLayoutManager, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:System.Int32, System.Private.CoreLib:System.Boolean, System.Private.CoreLib", this, new java.lang.Object[] { context, orientation, reverseLayout });
		}
	}


	@Override
	public void onDetachedFromWindow (androidx.recyclerview.widget.RecyclerView view, androidx.recyclerview.widget.RecyclerView.Recycler recycler)
	{
		n_onDetachedFromWindow (view, recycler);
	}

	private native void n_onDetachedFromWindow (androidx.recyclerview.widget.RecyclerView view, androidx.recyclerview.widget.RecyclerView.Recycler recycler);


	@Override
	public void onAttachedToWindow (androidx.recyclerview.widget.RecyclerView view)
	{
		n_onAttachedToWindow (view);
	}

	private native void n_onAttachedToWindow (androidx.recyclerview.widget.RecyclerView view);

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
