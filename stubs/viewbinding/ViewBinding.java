// Stand-in for androidx.viewbinding.ViewBinding (recovered name viewbinding.ViewBinding).
package viewbinding;

public interface ViewBinding extends w1.a_2 {
}
