// Stand-in for the Xamarin.Android runtime (a host program that is not in this repository):
// register() would bind a Java callable wrapper to its managed type and methods. There is no
// managed code here, so nothing is bound.
package mono.android;

public class Runtime {
  public static void register(String managedType, Class nativeClass, String methods) {
  }
}
