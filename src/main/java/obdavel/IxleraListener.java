/*
 * Bridges three SDK callbacks (push registration required, deep link and open URL) from Java into
 * a managed object in the Mono for Android runtime. A static block registers the class and its
 * method table once, when the class loads. A constructor then asks the type manager to create the
 * matching managed peer. Each callback override passes its arguments to a native method bound to
 * that peer and returns its boolean result unchanged.
 */
package obdavel;

public class IxleraListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.core.listeners.OnRegisterForPushListener,
		com.ixlera.sdk.injector.callback.OnInjectorListener
{
/** @hide */
	public static final String __md_methods;
	// Registers this Java wrapper with its managed type and overridden methods.
	static {
		// Each newline-ended entry gives the native method name, its JNI signature, the managed
		// handler getter and the invoker type, and the trailing empty string ends the list.
		__md_methods = 
			"n_onRegisterForPushRequired:()V:GetOnRegisterForPushRequiredHandler:Com.Ixlera.Sdk.Core.Listeners.IOnRegisterForPushListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onDeepLink:(Lcom/ixlera/sdk/injector/callback/InjectorSource;Ljava/lang/String;)Z:GetOnDeepLink_Lcom_ixlera_sdk_injector_callback_InjectorSource_Ljava_lang_String_Handler:Com.Ixlera.Sdk.Injector.Callback.IOnInjectorListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onOpenUrl:(Lcom/ixlera/sdk/injector/callback/InjectorSource;Ljava/lang/String;)Z:GetOnOpenUrl_Lcom_ixlera_sdk_injector_callback_InjectorSource_Ljava_lang_String_Handler:Com.Ixlera.Sdk.Injector.Callback.IOnInjectorListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.Ixlera.IxleraListener, MOrangeOnline.Droid", IxleraListener.class, __md_methods);
	}


	public IxleraListener ()
	{
		super ();
		// Only the exact class creates its managed peer; subclasses do it themselves.
		if (getClass () == IxleraListener.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.Ixlera.IxleraListener, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public IxleraListener (crc646bf5eb75cfbff4ee.MainApplication application)
	{
		super ();
		if (getClass () == IxleraListener.class) {
			// The type list names one managed parameter type, matching the single element of the
			// argument array, so the application object reaches the managed constructor that takes
			// it.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.Ixlera.IxleraListener, MOrangeOnline.Droid", "MOrangeOnline.Droid.MainApplication, MOrangeOnline.Droid", this, new java.lang.Object[] { application });
		}
	}


	@Override
	public void onRegisterForPushRequired ()
	{
		n_onRegisterForPushRequired ();
	}

	private native void n_onRegisterForPushRequired ();


	@Override
	public boolean onDeepLink (com.ixlera.sdk.injector.callback.InjectorSource source, java.lang.String deepLink)
	{
		return n_onDeepLink (source, deepLink);
	}

	private native boolean n_onDeepLink (com.ixlera.sdk.injector.callback.InjectorSource source, java.lang.String deepLink);


	@Override
	public boolean onOpenUrl (com.ixlera.sdk.injector.callback.InjectorSource source, java.lang.String url)
	{
		return n_onOpenUrl (source, url);
	}

	private native boolean n_onOpenUrl (com.ixlera.sdk.injector.callback.InjectorSource source, java.lang.String url);


	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so an instance that never pins anything carries no list; add
		// keeps duplicates and keeps each object reachable for as long as this instance is.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}


	@Override
	public void monodroidClearReferences ()
	{
		// Clearing before any add does nothing; after that, the emptied list is kept for reuse.
		if (refList != null)
			refList.clear ();
	}

	private java.util.ArrayList refList;
}
