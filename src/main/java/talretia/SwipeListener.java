/*
 * Forwards Android fling gestures to a managed peer object. The static block registers the class
 * and its native method with the Mono runtime. The constructors activate the matching managed
 * object, and onFling returns that object's answer to the gesture detector.
 */
package talretia;

public class SwipeListener
	extends android.view.GestureDetector.SimpleOnGestureListener
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry holds the method name, its JNI descriptor (two MotionEvents and two floats,
		// returning boolean) and the managed handler, separated by colons. The trailing empty
		// string only closes the concatenation.
		__md_methods = 
			"n_onFling:(Landroid/view/MotionEvent;Landroid/view/MotionEvent;FF)Z:GetOnFling_Landroid_view_MotionEvent_Landroid_view_MotionEvent_FFHandler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Swipe.SwipeListener, MOrangeOnline.Droid", SwipeListener.class, __md_methods);
	}


	public SwipeListener ()
	{
		super ();
		// Only an instance of exactly this class activates its managed peer here; subclasses skip
		// this step.
		if (getClass () == SwipeListener.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Swipe.SwipeListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public SwipeListener (int direction)
	{
		super ();
		// The int is handed over as the single argument of the managed constructor whose parameter
		// type is named by the second string.
		if (getClass () == SwipeListener.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Swipe.SwipeListener, MOrangeOnline.Droid", "MOrangeOnline.Droid.Controls.Swipe.SwipeDirection, MOrangeOnline.Droid", this, new java.lang.Object[] { direction });
	}


	public boolean onFling (android.view.MotionEvent downEvent, android.view.MotionEvent moveEvent, float velocityX, float velocityY)
	{
		return n_onFling (downEvent, moveEvent, velocityX, velocityY);
	}

	private native boolean n_onFling (android.view.MotionEvent downEvent, android.view.MotionEvent moveEvent, float velocityX, float velocityY);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
