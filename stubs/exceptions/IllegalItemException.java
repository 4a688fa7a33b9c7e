// Stand-in for kotlin.NoWhenBranchMatchedException (recovered name exceptions.IllegalItemException): thrown where no
// branch of a when matched.
package exceptions;

public class IllegalItemException extends b3.a_2 {
}
