// Stand-in for the in-app review library's OnCompleteListener (obfuscated name r9.a_2):
// d(task) = onComplete(task).
package r9;

public interface a_2 {
    void d(j_2 task);
}
