// Stand-in for androidx.viewbinding.ViewBinding (recovered name w1.ViewBinding).
package w1;

public interface ViewBinding extends a_2 {
}
