/*
 * Sends Animation.applyTransformation to a managed peer, so each frame's interpolated time and
 * Transformation are handled in managed code. The static registration lists that one method. Each
 * of the three constructors calls the matching Animation constructor and then activates the peer
 * with the same arguments and their managed type signature. Reference tracking through refList
 * works the same way as in the other peers.
 */
package dordalio;

public class ExpandableAnimation
	extends android.view.animation.Animation
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_applyTransformation:(FLandroid/view/animation/Transformation;)V:GetApplyTransformation_FLandroid_view_animation_Transformation_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.ExpandableAnimation, MOrangeOnline.Droid", ExpandableAnimation.class, __md_methods);
	}


	public ExpandableAnimation ()
	{
		super ();
		if (getClass () == ExpandableAnimation.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.ExpandableAnimation, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public ExpandableAnimation (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == ExpandableAnimation.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.ExpandableAnimation, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
		}
	}


	/**
	 * The view, size and expand values only reach the managed peer. The Java side calls the
	 * no-argument Animation constructor and stores none of them in fields.
	 */
	public ExpandableAnimation (android.view.View view, int size, boolean expand)
	{
		super ();
		// The signature string names one managed type per argument, in argument order and
		// separated by colons, so it must stay in step with the Object array that follows.
		if (getClass () == ExpandableAnimation.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.ExpandableAnimation, MOrangeOnline.Droid", "Android.Views.View, Mono.Android:System.Int32, System.Private.CoreLib:System.Boolean, System.Private.CoreLib", this, new java.lang.Object[] { view, size, expand });
		}
	}


	@Override
	public void applyTransformation (float interpolatedTime, android.view.animation.Transformation transformation)
	{
		n_applyTransformation (interpolatedTime, transformation);
	}

	private native void n_applyTransformation (float interpolatedTime, android.view.animation.Transformation transformation);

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
