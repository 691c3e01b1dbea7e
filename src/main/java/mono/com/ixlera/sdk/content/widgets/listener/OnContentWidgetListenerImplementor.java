/*
 * Bridges five content widget callbacks from Java into managed code: load progress, load errors,
 * size changes and click actions. The static block registers the class and its native method table
 * with the Mono runtime, and the constructor attaches a managed peer. Each interface method then
 * hands its arguments directly to a private native method. The refList field is filled by
 * monodroidAddReference and holds Java objects reachable from this peer until
 * monodroidClearReferences empties it.
 */
package mono.com.ixlera.sdk.content.widgets.listener;

public class OnContentWidgetListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.ixlera.sdk.content.widgets.listener.OnContentWidgetListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry pairs a native method name with its JNI signature and with the managed
		// handler the runtime binds it to. For onLoading, the signature takes a ContentWidget and
		// a boolean (Z) and returns void (V).
		__md_methods = 
			"n_onClickActionReceive:(Lcom/ixlera/sdk/content/widgets/ContentWidget;Lcom/ixlera/sdk/content/model/BaseModel;)V:GetOnClickActionReceive_Lcom_ixlera_sdk_content_widgets_ContentWidget_Lcom_ixlera_sdk_content_model_BaseModel_Handler:Com.Ixlera.Sdk.Content.Widgets.Listener.IOnContentWidgetListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onLoad:(Lcom/ixlera/sdk/content/widgets/ContentWidget;)V:GetOnLoad_Lcom_ixlera_sdk_content_widgets_ContentWidget_Handler:Com.Ixlera.Sdk.Content.Widgets.Listener.IOnContentWidgetListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onLoading:(Lcom/ixlera/sdk/content/widgets/ContentWidget;Z)V:GetOnLoading_Lcom_ixlera_sdk_content_widgets_ContentWidget_ZHandler:Com.Ixlera.Sdk.Content.Widgets.Listener.IOnContentWidgetListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onLoadingError:(Lcom/ixlera/sdk/content/widgets/ContentWidget;Lcom/ixlera/sdk/error/ApiError;)V:GetOnLoadingError_Lcom_ixlera_sdk_content_widgets_ContentWidget_Lcom_ixlera_sdk_error_ApiError_Handler:Com.Ixlera.Sdk.Content.Widgets.Listener.IOnContentWidgetListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"n_onSizeChange:(Lcom/ixlera/sdk/content/widgets/ContentWidget;Landroid/view/ViewGroup$LayoutParams;)V:GetOnSizeChange_Lcom_ixlera_sdk_content_widgets_ContentWidget_Landroid_view_ViewGroup_LayoutParams_Handler:Com.Ixlera.Sdk.Content.Widgets.Listener.IOnContentWidgetListenerInvoker, IxleraAndroidLibraryBindings\n" +
			"";
		// Registration runs once, when the class is initialized, so the native methods are bound
		// before any constructor or callback can use them.
		mono.android.Runtime.register ("Com.Ixlera.Sdk.Content.Widgets.Listener.IOnContentWidgetListenerImplementor, IxleraAndroidLibraryBindings", OnContentWidgetListenerImplementor.class, __md_methods);
	}


	public OnContentWidgetListenerImplementor ()
	{
		super ();
		// Activate is called with an empty signature string and no arguments, which selects the
		// parameterless managed constructor for the peer.
		if (getClass () == OnContentWidgetListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Ixlera.Sdk.Content.Widgets.Listener.IOnContentWidgetListenerImplementor, IxleraAndroidLibraryBindings", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onClickActionReceive (com.ixlera.sdk.content.widgets.ContentWidget widget, com.ixlera.sdk.content.model.BaseModel model)
	{
		n_onClickActionReceive (widget, model);
	}

	private native void n_onClickActionReceive (com.ixlera.sdk.content.widgets.ContentWidget widget, com.ixlera.sdk.content.model.BaseModel model);


	@Override
	public void onLoad (com.ixlera.sdk.content.widgets.ContentWidget widget)
	{
		n_onLoad (widget);
	}

	private native void n_onLoad (com.ixlera.sdk.content.widgets.ContentWidget widget);


	@Override
	public void onLoading (com.ixlera.sdk.content.widgets.ContentWidget widget, boolean isLoading)
	{
		// The flag is passed as a JNI boolean, matching the Z in this method's registered
		// signature.
		n_onLoading (widget, isLoading);
	}

	private native void n_onLoading (com.ixlera.sdk.content.widgets.ContentWidget widget, boolean isLoading);


	@Override
	public void onLoadingError (com.ixlera.sdk.content.widgets.ContentWidget widget, com.ixlera.sdk.error.ApiError error)
	{
		n_onLoadingError (widget, error);
	}

	private native void n_onLoadingError (com.ixlera.sdk.content.widgets.ContentWidget widget, com.ixlera.sdk.error.ApiError error);


	@Override
	public void onSizeChange (com.ixlera.sdk.content.widgets.ContentWidget widget, android.view.ViewGroup.LayoutParams params)
	{
		n_onSizeChange (widget, params);
	}

	private native void n_onSizeChange (com.ixlera.sdk.content.widgets.ContentWidget widget, android.view.ViewGroup.LayoutParams params);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Adding the same object twice stores it twice, because the list does no deduplication.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
