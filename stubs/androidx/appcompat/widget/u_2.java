// Stand-in for a shrinker-merged name filed under androidx.appcompat.widget (u_2): here Firebase instance ids'
// request-deduplication step (store, pair): once a token request for a pair ends, the pair is dropped from the
// store. (Helper hub2 writes its other roles; one file after the merge.)
package androidx.appcompat.widget;

import android.util.Pair;

public class u_2 {

    public final com.google.firebase.iid.b_2 store;

    public final Pair<String, String> pair;

    public u_2(com.google.firebase.iid.b_2 store, Pair<String, String> pair) {
        this.store = store;
        this.pair = pair;
    }
}
