// Stand-in for kotlin.NoWhenBranchMatchedException (name b3.a_2): thrown where no branch of a
// when matched.
package b3;

public class a_2 extends kotlin.NoWhenBranchMatchedException {

    public a_2() {
        super();
    }
}
