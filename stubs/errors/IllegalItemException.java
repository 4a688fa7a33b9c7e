// Stand-in for kotlin.NoWhenBranchMatchedException (recovered name errors.IllegalItemException): thrown where no
// branch of a when matched.
package errors;

public class IllegalItemException extends b3.a_2 {
}
