/*
 * Java peer of a managed two-parameter screen type; it extends BaseView_1 and adds only its own
 * registration and activation.
 */
package crc64c39449b87d10863b;

/**
 * Generic base of the call-me-back screens.
 */
abstract public class BaseCallView_2
	extends crc6424a7f251b224a06b.BaseView_1
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers this Java wrapper with its managed type; it overrides nothing itself.
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("MOrangeOnline.Droid.Views.Call.BaseCallView`2, MOrangeOnline.Droid", BaseCallView_2.class, __md_methods);
	}


	public BaseCallView_2 ()
	{
		super ();
		// Worked case: new BaseCallView_2() first runs BaseView_1(), where getClass() is
		// BaseCallView_2, so nothing is activated there; this check then passes and activates
		// BaseCallView`2 exactly once.
		if (getClass () == BaseCallView_2.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Call.BaseCallView`2, MOrangeOnline.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public BaseCallView_2 (int layoutId)
	{
		super (layoutId);
		if (getClass () == BaseCallView_2.class) {
			mono.android.TypeManager.Activate ("MOrangeOnline.Droid.Views.Call.BaseCallView`2, MOrangeOnline.Droid", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { layoutId });
		}
	}

	/**
	 * Separate from BaseView_1's private refList; calls on this object reach only this list,
	 * because both methods are overridden here.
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
