/*
 * Lets a Play Core task report completion to managed code. The static block registers the single
 * onComplete callback, and each constructor activates a managed peer with the matching managed
 * argument types. onComplete then forwards every finished task to the native handler.
 */
package garvovex;

public class OnCompleteListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.google.android.play.core.tasks.OnCompleteListener
{
	public static final String __md_methods;
	static {
		// Unlike the override entries elsewhere, this one has a fourth field naming a managed
		// invoker type in PlayCore, since onComplete comes from an interface rather than a base
		// class.
		__md_methods = 
			"n_onComplete:(Lcom/google/android/play/core/tasks/Task;)V:GetOnComplete_Lcom_google_android_play_core_tasks_Task_Handler:Com.Google.Android.Play.Core.Tasks.IOnCompleteListenerInvoker, PlayCore\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Services.OnCompleteListener, MOrangeOnline.Droid", OnCompleteListener.class, __md_methods);
	}

	public OnCompleteListener ()
	{
		super ();
		if (getClass () == OnCompleteListener.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Services.OnCompleteListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public OnCompleteListener (com.google.android.play.core.review.testing.FakeReviewManager manager)
	{
		super ();
		if (getClass () == OnCompleteListener.class) {
			// The second argument is the managed constructor signature, here the concrete fake
			// manager type, with the manager as the only activation argument.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Services.OnCompleteListener, MOrangeOnline.Droid", "Com.Google.Android.Play.Core.Review.Testing.FakeReviewManager, PlayCore", this, new java.lang.Object[] { manager });
		}
	}

	public OnCompleteListener (com.google.android.play.core.review.ReviewManager manager)
	{
		super ();
		if (getClass () == OnCompleteListener.class) {
			// This overload maps the Java ReviewManager parameter to the managed IReviewManager
			// interface type instead.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Services.OnCompleteListener, MOrangeOnline.Droid", "Com.Google.Android.Play.Core.Review.IReviewManager, PlayCore", this, new java.lang.Object[] { manager });
		}
	}


	@Override
	public void onComplete (com.google.android.play.core.tasks.Task task)
	{
		n_onComplete (task);
	}

	private native void n_onComplete (com.google.android.play.core.tasks.Task task);

	/**
	 * Holds strong references added by the runtime, so those objects stay reachable while this
	 * listener is; it is created on the first add and emptied, not discarded, on clear.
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
