/*
 * Connects OnInjectorListener to a managed Mono peer for deep-link and URL-open events. Each event
 * passes an InjectorSource and a String and returns a boolean computed by the native handler. The
 * static block registers both native methods at class load, and the constructor activates the
 * managed object.
 */
package mono.com.ixlera.sdk.injector.callback;

public class OnInjectorListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.injector.callback.OnInjectorListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Both signatures end in Z, so each native handler returns a Java boolean. A mismatch with
		// the declarations below leaves that method unbound.
		__md_methods = 
			"n_onDeepLink:(Lcom/ixlera/sdk/injector/callback/InjectorSource;Ljava/lang/String;)Z:GetOnDeepLink_Lcom_ixlera_sdk_injector_callback_InjectorSource_Ljava_lang_String_Handler:Com.Ixlera.Sdk.Injector.Callback.IOnInjectorListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onOpenUrl:(Lcom/ixlera/sdk/injector/callback/InjectorSource;Ljava/lang/String;)Z:GetOnOpenUrl_Lcom_ixlera_sdk_injector_callback_InjectorSource_Ljava_lang_String_Handler:Com.Ixlera.Sdk.Injector.Callback.IOnInjectorListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Injector.Callback.IOnInjectorListenerImplementor, IxleraAndroidLibraryBindings", OnInjectorListenerImplementor.class, __md_methods);
	}


	public OnInjectorListenerImplementor ()
	{
		super ();
		// Activation is skipped for subclasses, which fail this exact-class check.
		if (getClass () == OnInjectorListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Injector.Callback.IOnInjectorListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	public boolean onDeepLink (com.ixlera.sdk.injector.callback.InjectorSource p0, java.lang.String p1)
	{
		// The result comes straight from the native handler, and this wrapper adds no default or
		// fallback value.
		return n_onDeepLink (p0, p1);
	}

	private native boolean n_onDeepLink (com.ixlera.sdk.injector.callback.InjectorSource p0, java.lang.String p1);


	public boolean onOpenUrl (com.ixlera.sdk.injector.callback.InjectorSource p0, java.lang.String p1)
	{
		// As with onDeepLink, the native boolean is returned unchanged to the caller.
		return n_onOpenUrl (p0, p1);
	}

	private native boolean n_onOpenUrl (com.ixlera.sdk.injector.callback.InjectorSource p0, java.lang.String p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Each add appends, so repeated objects are held more than once until the list is cleared.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
