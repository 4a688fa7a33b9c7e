/*
 * Builds ActivityOptions for custom, scale-up and thumbnail scale-up launch animations by passing
 * the view, bitmap, coordinates and sizes straight to the platform factory methods.
 */
package support.compat;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

public class ActivityOptionsCompat {

    public static class ActivityOptionsApi16Impl {
        /**
         * i and i2 are the enter and exit animation resources passed to makeCustomAnimation.
         */
        public static ActivityOptions makeCustomAnimation(Context context, int i, int i2) {
            return ActivityOptions.makeCustomAnimation(context, i, i2);
        }

        public static ActivityOptions makeScaleUpAnimation(View view, int i, int i2, int i3, int i4) {
            return ActivityOptions.makeScaleUpAnimation(view, i, i2, i3, i4);
        }

        public static ActivityOptions makeThumbnailScaleUpAnimation(View view, Bitmap bitmap, int i, int i2) {
            return ActivityOptions.makeThumbnailScaleUpAnimation(view, bitmap, i, i2);
        }
    }

    public Bundle toBundle() {
        throw null;
    }
}
