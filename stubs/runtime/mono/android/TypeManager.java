// Stand-in for the Xamarin.Android runtime (a host program that is not in this repository):
// Activate() would create the managed peer of a Java callable wrapper. There is no managed code
// here, so no peer is created; the wrapper's native n_ methods stay unbound.
package mono.android;

public class TypeManager {
  public static void Activate(String typeName, String sig, Object instance, Object[] parameterList) {
  }
}
