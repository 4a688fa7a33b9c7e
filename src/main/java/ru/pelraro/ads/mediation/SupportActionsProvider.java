/*
 * Lets callers obtain a support-actions object for service banners.
 */
package ru.pelraro.ads.mediation;

import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;

public interface SupportActionsProvider {

    ServiceBannersSupportActions createSupportActions();

}
