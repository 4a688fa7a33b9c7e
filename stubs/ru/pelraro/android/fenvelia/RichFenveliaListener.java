// Stand-in for the banner ad SDK's (Fenvelia) event listener of its rich-media view.
package ru.pelraro.android.fenvelia;

public interface RichFenveliaListener {

    void onNoAd();

    void onAdLoadStarted();

    void onAdLoadFailed();

    void onAdLoadComplete();

    void onAdError();

    void onAdClosedByUser();
}
