/*
 * Routes the four INotificationListener events, received, clicked, dismissed and action button
 * clicked, to a managed Mono peer. Each event carries a NotificationInfo, and the action-button
 * event adds a String. The static block registers the class with a table naming all four native
 * methods, and the constructor activates the managed object. Each public method then forwards its
 * arguments unchanged to its native counterpart. The reference list keeps added objects reachable
 * until monodroidClearReferences runs.
 */
package mono.com.ixlera.sdk.injector.callback;

public class INotificationListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.injector.callback.INotificationListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Four newline-terminated entries, one per native method, each give the JNI signature, the
		// handler getter and the invoker type. A name or signature here that does not match a
		// native declaration below leaves that method unbound.
		__md_methods = 
			"n_onActionButtonClicked:(Lcom/ixlera/sdk/injector/callback/model/NotificationInfo;Ljava/lang/String;)V:GetOnActionButtonClicked_Lcom_ixlera_sdk_injector_callback_model_NotificationInfo_Ljava_lang_String_Handler:Com.Ixlera.Sdk.Injector.Callback.INotificationListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onNotificationClicked:(Lcom/ixlera/sdk/injector/callback/model/NotificationInfo;)V:GetOnNotificationClicked_Lcom_ixlera_sdk_injector_callback_model_NotificationInfo_Handler:Com.Ixlera.Sdk.Injector.Callback.INotificationListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onNotificationDismissed:(Lcom/ixlera/sdk/injector/callback/model/NotificationInfo;)V:GetOnNotificationDismissed_Lcom_ixlera_sdk_injector_callback_model_NotificationInfo_Handler:Com.Ixlera.Sdk.Injector.Callback.INotificationListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onNotificationReceived:(Lcom/ixlera/sdk/injector/callback/model/NotificationInfo;)V:GetOnNotificationReceived_Lcom_ixlera_sdk_injector_callback_model_NotificationInfo_Handler:Com.Ixlera.Sdk.Injector.Callback.INotificationListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		// Runs at class load, so all four native methods are bound before any instance exists.
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Injector.Callback.INotificationListenerImplementor, IxleraAndroidLibraryBindings", INotificationListenerImplementor.class, __md_methods);
	}


	public INotificationListenerImplementor ()
	{
		super ();
		// A subclass fails this check and skips activation here.
		if (getClass () == INotificationListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Injector.Callback.INotificationListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	public void onActionButtonClicked (com.ixlera.sdk.injector.callback.model.NotificationInfo p0, java.lang.String p1)
	{
		// Both arguments go across in their declared order, the NotificationInfo and then the
		// String, without null checks.
		n_onActionButtonClicked (p0, p1);
	}

	private native void n_onActionButtonClicked (com.ixlera.sdk.injector.callback.model.NotificationInfo p0, java.lang.String p1);


	public void onNotificationClicked (com.ixlera.sdk.injector.callback.model.NotificationInfo p0)
	{
		// The click is forwarded with the same NotificationInfo, unchecked.
		n_onNotificationClicked (p0);
	}

	private native void n_onNotificationClicked (com.ixlera.sdk.injector.callback.model.NotificationInfo p0);


	public void onNotificationDismissed (com.ixlera.sdk.injector.callback.model.NotificationInfo p0)
	{
		// The dismissal is forwarded the same way.
		n_onNotificationDismissed (p0);
	}

	private native void n_onNotificationDismissed (com.ixlera.sdk.injector.callback.model.NotificationInfo p0);


	public void onNotificationReceived (com.ixlera.sdk.injector.callback.model.NotificationInfo p0)
	{
		// Reception goes through the same single-argument forwarding.
		n_onNotificationReceived (p0);
	}

	private native void n_onNotificationReceived (com.ixlera.sdk.injector.callback.model.NotificationInfo p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, and duplicates are stored again.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Only empties the list, which stays allocated for later adds.
		if (refList != null)
			refList.clear ();
	}
}
