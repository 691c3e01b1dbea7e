/*
 * Acts as a Java peer for the in-app listener interface and hands each callback to managed .NET
 * code through the Mono for Android runtime. The static initializer registers the native method
 * table when the class loads. The constructor then creates the matching managed object, and each
 * public method passes its arguments unchanged to a native method, returning its result as is. A
 * reference list keeps Java objects reachable for the managed peer.
 */
package mono.com.ixlera.sdk.injector.inapp;

public class IInAppListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.injector.inapp.IInAppListener
{
	/**
	 * Each newline-terminated entry gives the native method name, its JNI signature, the managed
	 * handler getter, then the managed invoker type and assembly. The trailing empty string leaves
	 * the last entry newline-terminated too. Adding an interface method needs both an entry here
	 * and a matching native method below.
	 */
	public static final String __md_methods = 
			"n_onContextFromAppRequired:(Lcom/ixlera/sdk/injector/inapp/InAppMessageData;)Ljava/util/HashMap;:GetOnContextFromAppRequired_Lcom_ixlera_sdk_injector_inapp_InAppMessageData_Handler:Com.Ixlera.Sdk.Injector.Inapp.IInAppListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onCustomAction:(Ljava/lang/String;Ljava/util/HashMap;Lcom/ixlera/sdk/injector/inapp/InAppMessageData;)V:GetOnCustomAction_Ljava_lang_String_Ljava_util_HashMap_Lcom_ixlera_sdk_injector_inapp_InAppMessageData_Handler:Com.Ixlera.Sdk.Injector.Inapp.IInAppListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onDismissed:(Lcom/ixlera/sdk/injector/inapp/InAppMessageData;)V:GetOnDismissed_Lcom_ixlera_sdk_injector_inapp_InAppMessageData_Handler:Com.Ixlera.Sdk.Injector.Inapp.IInAppListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onHandledOpenDeepLink:(Lcom/ixlera/sdk/injector/inapp/InAppMessageData;)V:GetOnHandledOpenDeepLink_Lcom_ixlera_sdk_injector_inapp_InAppMessageData_Handler:Com.Ixlera.Sdk.Injector.Inapp.IInAppListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onHandledOpenUrl:(Lcom/ixlera/sdk/injector/inapp/InAppMessageData;)V:GetOnHandledOpenUrl_Lcom_ixlera_sdk_injector_inapp_InAppMessageData_Handler:Com.Ixlera.Sdk.Injector.Inapp.IInAppListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onShown:(Lcom/ixlera/sdk/injector/inapp/InAppMessageData;)V:GetOnShown_Lcom_ixlera_sdk_injector_inapp_InAppMessageData_Handler:Com.Ixlera.Sdk.Injector.Inapp.IInAppListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_shouldShow:(Lcom/ixlera/sdk/injector/inapp/InAppMessageData;)Z:GetShouldShow_Lcom_ixlera_sdk_injector_inapp_InAppMessageData_Handler:Com.Ixlera.Sdk.Injector.Inapp.IInAppListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
	static {
		// Runs once at class load, so the native methods are bound before any instance can call
		// them.
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Injector.Inapp.IInAppListenerImplementor, IxleraAndroidLibraryBindings", IInAppListenerImplementor.class, __md_methods);
	}


	public IInAppListenerImplementor ()
	{
		super ();
		// Only an exact instance activates the managed peer, with an empty constructor signature
		// and no arguments; subclasses skip this step.
		if (getClass () == IInAppListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Injector.Inapp.IInAppListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	public java.util.HashMap onContextFromAppRequired (com.ixlera.sdk.injector.inapp.InAppMessageData p0)
	{
		// Returns whatever map the managed handler produces, including null.
		return n_onContextFromAppRequired (p0);
	}

	private native java.util.HashMap n_onContextFromAppRequired (com.ixlera.sdk.injector.inapp.InAppMessageData p0);


	public void onCustomAction (java.lang.String p0, java.util.HashMap p1, com.ixlera.sdk.injector.inapp.InAppMessageData p2)
	{
		n_onCustomAction (p0, p1, p2);
	}

	private native void n_onCustomAction (java.lang.String p0, java.util.HashMap p1, com.ixlera.sdk.injector.inapp.InAppMessageData p2);


	public void onDismissed (com.ixlera.sdk.injector.inapp.InAppMessageData p0)
	{
		n_onDismissed (p0);
	}

	private native void n_onDismissed (com.ixlera.sdk.injector.inapp.InAppMessageData p0);


	public void onHandledOpenDeepLink (com.ixlera.sdk.injector.inapp.InAppMessageData p0)
	{
		n_onHandledOpenDeepLink (p0);
	}

	private native void n_onHandledOpenDeepLink (com.ixlera.sdk.injector.inapp.InAppMessageData p0);


	public void onHandledOpenUrl (com.ixlera.sdk.injector.inapp.InAppMessageData p0)
	{
		n_onHandledOpenUrl (p0);
	}

	private native void n_onHandledOpenUrl (com.ixlera.sdk.injector.inapp.InAppMessageData p0);


	public void onShown (com.ixlera.sdk.injector.inapp.InAppMessageData p0)
	{
		n_onShown (p0);
	}

	private native void n_onShown (com.ixlera.sdk.injector.inapp.InAppMessageData p0);


	public boolean shouldShow (com.ixlera.sdk.injector.inapp.InAppMessageData p0)
	{
		// Whether the message shows rests wholly on the managed handler's boolean.
		return n_shouldShow (p0);
	}

	private native boolean n_shouldShow (com.ixlera.sdk.injector.inapp.InAppMessageData p0);

	/**
	 * Holds strong references so objects stay reachable from this peer until cleared; null until
	 * the first add.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created lazily, so peers that never add references carry no list.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the emptied list for reuse; a call before any add does nothing.
		if (refList != null)
			refList.clear ();
	}
}
