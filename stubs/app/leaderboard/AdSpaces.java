// Stand-in for kotlin.Pair (recovered name app.leaderboard.AdSpaces; a twin of hs.l_2) of the two lists of ad
// space ids the ad slots are made from.
package app.leaderboard;

import java.util.List;

public final class AdSpaces extends hs.l_2<List<Integer>, List<Integer>> {

    public AdSpaces(List<Integer> first, List<Integer> second) {
        super(first, second);
    }
}
