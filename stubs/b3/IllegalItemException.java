// Stand-in for kotlin.NoWhenBranchMatchedException (recovered name b3.IllegalItemException): thrown where no
// branch of a when matched.
package b3;

public class IllegalItemException extends b3.a_2 {
}
