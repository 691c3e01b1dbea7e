/*
 * Connects a Firebase messaging service to a managed .NET type. Loading the class registers two
 * native callbacks, and construction activates the managed peer. The token and message callbacks
 * are passed straight to that peer, and the reference list keeps objects reachable from Java while
 * the managed side holds them.
 */
package garvovex;

public class IxleraMessagingService
	extends com.google.firebase.messaging.FirebaseMessagingService
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each line gives the native method name, its JNI signature and the handler name,
		// separated by colons; the trailing empty string only ends the last line.
		__md_methods = 
			"n_onNewToken:(Ljava/lang/String;)V:GetOnNewToken_Ljava_lang_String_Handler\n" +
			"n_onMessageReceived:(Lcom/google/firebase/messaging/RemoteMessage;)V:GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Services.IxleraMessagingService, MOrangeOnline.Droid", IxleraMessagingService.class, __md_methods);
	}

	public IxleraMessagingService ()
	{
		super ();
		// Only the exact class activates its peer here, so a subclass constructor can activate its
		// own managed type without this one doing it first.
		if (getClass () == IxleraMessagingService.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Services.IxleraMessagingService, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public void onNewToken (java.lang.String token)
	{
		n_onNewToken (token);
	}

	private native void n_onNewToken (java.lang.String token);


	@Override
	public void onMessageReceived (com.google.firebase.messaging.RemoteMessage message)
	{
		n_onMessageReceived (message);
	}

	private native void n_onMessageReceived (com.google.firebase.messaging.RemoteMessage message);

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
