/*
 * Java side of the action item state listener, which passes click actions and state queries to
 * managed code. The static block registers the class and its two native methods with the Mono
 * runtime before any instance exists. Construction then attaches a managed peer, and after that
 * both callbacks forward directly to native code.
 */
package mono.com.ixlera.sdk.content.widgets.listener;

public class OnActionItemStateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.content.widgets.listener.OnActionItemStateListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceiveClickAction:(Lcom/ixlera/sdk/content/model/BaseModel;ZLandroid/widget/ImageButton;)V:GetOnReceiveClickAction_Lcom_ixlera_sdk_content_model_BaseModel_ZLandroid_widget_ImageButton_Handler:Com.Ixlera.Sdk.Content.Widgets.Listener.IOnActionItemStateListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onStateCheck:(Lcom/ixlera/sdk/content/model/BaseModel;)Z:GetOnStateCheck_Lcom_ixlera_sdk_content_model_BaseModel_Handler:Com.Ixlera.Sdk.Content.Widgets.Listener.IOnActionItemStateListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Content.Widgets.Listener.IOnActionItemStateListenerImplementor, IxleraAndroidLibraryBindings", OnActionItemStateListenerImplementor.class, __md_methods);
	}


	public OnActionItemStateListenerImplementor ()
	{
		super ();
		// The class check makes activation run only when this exact class is built. A subclass
		// performs its own activation, so the managed peer is not created twice.
		if (getClass () == OnActionItemStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Content.Widgets.Listener.IOnActionItemStateListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onReceiveClickAction (com.ixlera.sdk.content.model.BaseModel model, boolean state, android.widget.ImageButton button)
	{
		n_onReceiveClickAction (model, state, button);
	}

	private native void n_onReceiveClickAction (com.ixlera.sdk.content.model.BaseModel model, boolean state, android.widget.ImageButton button);


	@Override
	public boolean onStateCheck (com.ixlera.sdk.content.model.BaseModel model)
	{
		// The boolean produced by the managed handler is returned to the caller as is.
		return n_onStateCheck (model);
	}

	private native boolean n_onStateCheck (com.ixlera.sdk.content.model.BaseModel model);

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
		// Clearing empties the list but keeps it allocated for later additions.
		if (refList != null)
			refList.clear ();
	}
}
