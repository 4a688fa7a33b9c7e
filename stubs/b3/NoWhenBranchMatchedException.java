// Stand-in for kotlin.NoWhenBranchMatchedException (name b3.NoWhenBranchMatchedException): thrown where no branch of a
// when matched.
package b3;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {

    public NoWhenBranchMatchedException() {
        super();
    }
}
