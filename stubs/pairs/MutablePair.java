// Stand-in for the chart library's mutable pair (recovered name pairs.MutablePair): two settable values.
package pairs;

public class MutablePair<A, B> {

    public A first;
    public B second;
}
