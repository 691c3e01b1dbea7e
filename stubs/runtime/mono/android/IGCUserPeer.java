// Stand-in for the Xamarin.Android runtime (a host program that is not in this repository):
// the interface every Java callable wrapper implements so that the runtime can keep its references.
package mono.android;

public interface IGCUserPeer {
  void monodroidAddReference(Object obj);

  void monodroidClearReferences();
}
