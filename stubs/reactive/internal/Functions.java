// Stand-in for io.reactivex.internal.functions.Functions (recovered name reactive.internal.Functions): the same as
// functions.Functions.
package reactive.internal;

public class Functions extends functions.Functions {
}
