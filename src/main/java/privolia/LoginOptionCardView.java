/*
 * Gives a ConstraintLayout subclass a managed counterpart without overriding any view behaviour,
 * so every layout and drawing call runs the inherited ConstraintLayout code. Each of the four
 * standard view constructors calls the matching super constructor first and then activates the
 * managed peer with the same arguments. As a result, the view can be built from code or inflated
 * from XML, with or without default styles.
 */
package privolia;

public class LoginOptionCardView
	extends androidx.constraintlayout.widget.ConstraintLayout
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this Java wrapper with its managed type and overridden methods.
	static {
		// The empty table routes no Java methods to managed code; only construction and the
		// reference hooks cross over.
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Controls.Login.LoginOptionCardView, MOrangeOnline.Droid", LoginOptionCardView.class, __md_methods);
	}


	public LoginOptionCardView (android.content.Context context)
	{
		super (context);
		// Only the exact class creates its managed peer; subclasses do it themselves.
		if (getClass () == LoginOptionCardView.class) {
			// The type signature string pairs with the argument array by position; here it holds
			// one managed type for the lone Context.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Login.LoginOptionCardView, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public LoginOptionCardView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == LoginOptionCardView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Login.LoginOptionCardView, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
		}
	}


	public LoginOptionCardView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == LoginOptionCardView.class) {
			// Types are joined by colons in argument order (Context, IAttributeSet, Int32), and
			// the int defStyleAttr is boxed into an Integer to fit the Object array.
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Login.LoginOptionCardView, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
		}
	}


	public LoginOptionCardView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == LoginOptionCardView.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Controls.Login.LoginOptionCardView, MOrangeOnline.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
		}
	}


	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is built lazily on the first pin; duplicates are kept, and each added object
		// stays reachable for as long as this view is.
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

	private java.util.ArrayList refList;
}
