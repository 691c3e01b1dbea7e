/*
 * Acts as a Play Services task failure listener whose work is done by a managed peer. Registration
 * with the Mono runtime binds n_onFailure, the constructor activates the peer, and onFailure
 * passes the exception straight across.
 */
package veltalix;

public class DynamicLinksService_OnFailureDynamicLinkListener
	implements
		mono.android.IGCUserPeer,
		com.google.android.gms.tasks.OnFailureListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The descriptor takes a java.lang.Exception and returns void, matching
		// OnFailureListener.onFailure.
		__md_methods = 
			"n_onFailure:(Ljava/lang/Exception;)V:GetOnFailure_Ljava_lang_Exception_Handler:Android.Gms.Tasks.IOnFailureListenerInvoker, Xamarin.GooglePlayServices.Tasks\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Implementation.DynamicLinksService+OnFailureDynamicLinkListener, MOrangeOnline.Droid", DynamicLinksService_OnFailureDynamicLinkListener.class, __md_methods);
	}


	public DynamicLinksService_OnFailureDynamicLinkListener ()
	{
		super ();
		if (getClass () == DynamicLinksService_OnFailureDynamicLinkListener.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Implementation.DynamicLinksService+OnFailureDynamicLinkListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onFailure (java.lang.Exception exception)
	{
		// No handling happens on the Java side; the exception reaches the managed handler
		// unchanged.
		n_onFailure (exception);
	}

	private native void n_onFailure (java.lang.Exception exception);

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
