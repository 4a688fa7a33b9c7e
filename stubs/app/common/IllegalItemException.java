// Stand-in for kotlin.NoWhenBranchMatchedException (recovered name app.common.IllegalItemException): thrown where no
// branch of a when matched.
package app.common;

public class IllegalItemException extends b3.a_2 {
}
