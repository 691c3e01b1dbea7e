/*
 * Sends the end of an Animatable2 animation to a managed Mono peer. The static block registers the
 * peer type together with its single forwarded method, and the constructor activates the peer.
 * onAnimationEnd then passes each finished drawable to the native n_onAnimationEnd. The refList
 * members hold Java-side references that the runtime adds and later clears.
 */
package dordalio;

public class AnimationCallback
	extends android.graphics.drawable.Animatable2.AnimationCallback
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onAnimationEnd:(Landroid/graphics/drawable/Drawable;)V:GetOnAnimationEnd_Landroid_graphics_drawable_Drawable_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.AnimationCallback, MOrangeOnline.Droid", AnimationCallback.class, __md_methods);
	}


	public AnimationCallback ()
	{
		super ();
		// Only an instance of exactly this class activates here, so a subclass skips this call and
		// can activate its own managed type instead.
		if (getClass () == AnimationCallback.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.AnimationCallback, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public void onAnimationEnd (android.graphics.drawable.Drawable drawable)
	{
		n_onAnimationEnd (drawable);
	}

	private native void n_onAnimationEnd (android.graphics.drawable.Drawable drawable);

	/**
	 * Stays null until the first added reference. Clearing empties the list but keeps it, and a
	 * clear before any add does nothing.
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
