/*
 * Routes a ClickableSpan's clicks and text styling to a managed peer. onClick and updateDrawState
 * each pass their argument to a native method, and the registration string names both of them.
 * FormattedLinkClickableSpan extends this class and replaces only the styling callback.
 */
package dordalio;

public class MoClickableSpan
	extends android.text.style.ClickableSpan
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onClick:(Landroid/view/View;)V:GetOnClick_Landroid_view_View_Handler\n" +
			"n_updateDrawState:(Landroid/text/TextPaint;)V:GetUpdateDrawState_Landroid_text_TextPaint_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.MoClickableSpan, MOrangeOnline.Droid", MoClickableSpan.class, __md_methods);
	}


	public MoClickableSpan ()
	{
		super ();
		// Runs only for this exact class, so a subclass such as FormattedLinkClickableSpan is not
		// activated twice as two different managed types.
		if (getClass () == MoClickableSpan.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.MoClickableSpan, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public void onClick (android.view.View view)
	{
		n_onClick (view);
	}

	private native void n_onClick (android.view.View view);


	@Override
	public void updateDrawState (android.text.TextPaint paint)
	{
		n_updateDrawState (paint);
	}

	private native void n_updateDrawState (android.text.TextPaint paint);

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
