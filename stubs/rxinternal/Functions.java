// Stand-in for io.reactivex.internal.functions.Functions (recovered name rxinternal.Functions): the same as
// functions.Functions.
package rxinternal;

public class Functions extends functions.Functions {
}
