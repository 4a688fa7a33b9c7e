/*
 * Step function for BannerIdProvider's generated ad positions. The next id is the previous id plus
 * adInterval plus one, so interval 4 after 3 gives 8. adInterval is read again on every call.
 */
package ads.banners;

import lambdas.Function1;

import ru.pelraro.mailnews.featurecontrollers.AdsFeatureController;

import runtime.Lambda;

public final class NextIdFunction extends Lambda implements Function1 {

    public final AdsFeatureController controller;

    public final int invoke(int lastId) {
       int nextId = this.controller.adInterval() + lastId + 1;
       return nextId;
    }

    public NextIdFunction(AdsFeatureController controller) {
       super(1);
       this.controller = controller;
    }

    @Override
    public Object invoke(Object value) {
       return this.invoke(((Number)value).intValue());
    }
}
