/*
 * Maps each AdType ordinal to a case number: REWARD to 1, INTERSTITIAL to 2, PRELOADER to 3, and
 * any other type to 0.
 */
package ads.slot;

import ads.model.AdType;

public final class AdTypeOrdinals {

    public static final int[] $SwitchMap$ads$model$AdType;

    // Ordinal lookup table used when switching over AdType.
     static {
         int[] arr = new int[AdType.values().length];
        arr[AdType.REWARD.ordinal()] = 1;
        arr[AdType.INTERSTITIAL.ordinal()] = 2;
        arr[AdType.PRELOADER.ordinal()] = 3;
        $SwitchMap$ads$model$AdType = arr;
    }
}
