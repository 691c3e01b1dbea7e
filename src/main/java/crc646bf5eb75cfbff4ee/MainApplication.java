/*
 * Java peer of the managed Application: its static block registers the managed type, and its
 * constructor activates that type when this exact class is instantiated.
 */
package crc646bf5eb75cfbff4ee;

/**
 * The app's Application.
 */
public class MainApplication
	extends android.app.Application
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this Java wrapper with its managed type; it overrides nothing itself.
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.MainApplication, MOrangeOnline.Droid", MainApplication.class, __md_methods);
	}


	public MainApplication ()
	{
		super ();
		if (getClass () == MainApplication.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.MainApplication, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Holds the objects passed to monodroidAddReference; the list is created on first use and
	 * emptied, not dropped, by monodroidClearReferences.
	 */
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
