/*
 * Lists the states of a service banner and maps an ad type string to a starting state; a null or
 * unrecognised type maps to INDIFERENT.
 */
package ru.pelraro.ads.mediation.viewholders;

public enum ServiceBannerState {
    INDIFERENT,
    RATE_INITIAL,
    RATE_LIKE,
    RATE_DISLIKE,
    NPS_INTERVIEW,
    SHARE;

    public static ServiceBannerState fromStringType(String type) {
        if ("share_banner".equals(type)) {
            return SHARE;
        } else if ("rate_banner".equals(type)) {
            return RATE_INITIAL;
        } else if ("nps_interview".equals(type)) {
            return NPS_INTERVIEW;
        } else {
            return INDIFERENT;
        }
    }
}
