// Stand-in for kotlin.NoWhenBranchMatchedException (recovered name b3.NoWhenBranchMatchedException).
package b3;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {

    public NoWhenBranchMatchedException() {
    }
}
