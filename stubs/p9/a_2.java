// Stand-in for com.google.android.play.core.review.ReviewInfo (obfuscated name p9.a_2): holds the real one.
package p9;

import com.google.android.play.core.review.ReviewInfo;

public final class a_2 {
    public final ReviewInfo info;

    public a_2(ReviewInfo info) {
        this.info = info;
    }
}
