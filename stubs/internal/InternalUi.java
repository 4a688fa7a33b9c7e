// Stand-in for the superapp SDK's internal UI bridge interface (recovered name internal.InternalUi);
// superapp.bridge.ServiceFactory implements it.
package internal;

public interface InternalUi {
}
