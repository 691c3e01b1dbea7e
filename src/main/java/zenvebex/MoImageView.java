/*
 * Image view subclass whose behaviour lives in managed code. It overrides no methods, so its
 * native method table is empty, and only construction and reference tracking are handled here.
 * Both constructors take a Context and an AttributeSet, the pair Android supplies when a view is
 * inflated from an XML layout.
 */
package zenvebex;

public class MoImageView
	extends android.widget.ImageView
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.MoImageView.MoImageView, MOrangeOnline.Droid", MoImageView.class, __md_methods);
	}


	public MoImageView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == MoImageView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.MoImageView.MoImageView, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public MoImageView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// Parameter types in the activation signature are separated by colons, three here for
		// context, attrs and defStyleAttr, in the same order as the argument array.
		if (getClass () == MoImageView.class)
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.MoImageView.MoImageView, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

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
