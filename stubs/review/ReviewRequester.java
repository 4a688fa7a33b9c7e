// Stand-in for com.google.android.play.core.review.ReviewManager (recovered name review.ReviewRequester),
// a thin adapter onto the real manager: requestReviewFlow(), a(activity, info) = launchReviewFlow.
package review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import r9.j_2;

/**
 * ReviewManager is an interface obtained from ReviewManagerFactory.create; this is a concrete
 * class whose constructor makes that factory call.
 */
public final class ReviewRequester {
    public final ReviewManager manager;

    public ReviewRequester(Context context) {
        this.manager = ReviewManagerFactory.create(context);
    }

    /**
     * The real requestReviewFlow yields a ReviewInfo, while this task yields that ReviewInfo
     * wrapped in a p9.a_2.
     */
    public j_2<p9.a_2> requestReviewFlow() {
        return new j_2<>(manager.requestReviewFlow().onSuccessTask(info -> Tasks.forResult(new p9.a_2(info))));
    }

    public j_2<Void> a(Activity activity, p9.a_2 info) {
        return new j_2<>(manager.launchReviewFlow(activity, info.info));
    }
}
