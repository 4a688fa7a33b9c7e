/*
 * Actions a service banner hands to the host app: sharing, contacting support and starting a
 * survey.
 */
package ru.pelraro.ads.mediation.views;

import android.app.Activity;
import android.content.Context;

public interface ServiceBannersSupportActions {

    void shareApp(String text, Activity activityContext);

    void contactSupport(Context packageContext);

    void startSurvey(Context packageContext);
}
