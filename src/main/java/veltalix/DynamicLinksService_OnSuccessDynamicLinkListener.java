/*
 * Acts as a Play Services task success listener backed by a managed peer. The class binds
 * n_onSuccess with the Mono runtime at load time and the constructor activates the peer. After
 * that, each success result is forwarded as an untyped Object.
 */
package veltalix;

public class DynamicLinksService_OnSuccessDynamicLinkListener
	implements
		mono.android.IGCUserPeer,
		com.google.android.gms.tasks.OnSuccessListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onSuccess:(Ljava/lang/Object;)V:GetOnSuccess_Ljava_lang_Object_Handler:Android.Gms.Tasks.IOnSuccessListenerInvoker, Xamarin.GooglePlayServices.Tasks\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Implementation.DynamicLinksService+OnSuccessDynamicLinkListener, MOrangeOnline.Droid", DynamicLinksService_OnSuccessDynamicLinkListener.class, __md_methods);
	}


	public DynamicLinksService_OnSuccessDynamicLinkListener ()
	{
		super ();
		if (getClass () == DynamicLinksService_OnSuccessDynamicLinkListener.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Implementation.DynamicLinksService+OnSuccessDynamicLinkListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onSuccess (java.lang.Object result)
	{
		// The result arrives as a plain Object because this class implements the raw
		// OnSuccessListener type, and no cast is done here.
		n_onSuccess (result);
	}

	private native void n_onSuccess (java.lang.Object result);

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
