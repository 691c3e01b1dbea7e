/*
 * Specializes MoClickableSpan by sending updateDrawState to its own managed peer. onClick is
 * inherited and still goes through MoClickableSpan's forwarding. The registration names only
 * updateDrawState, and the constructor activates this type's peer after the parent constructor has
 * run.
 */
package dordalio;

public class FormattedLinkClickableSpan
	extends dordalio.MoClickableSpan
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_updateDrawState:(Landroid/text/TextPaint;)V:GetUpdateDrawState_Landroid_text_TextPaint_Handler\n" +
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Utils.FormattedLinkClickableSpan, MOrangeOnline.Droid", FormattedLinkClickableSpan.class, __md_methods);
	}


	public FormattedLinkClickableSpan ()
	{
		super ();
		// The parent constructor's activation check fails for this class, so this is the only
		// activation for an instance of this type.
		if (getClass () == FormattedLinkClickableSpan.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Utils.FormattedLinkClickableSpan, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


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
