package listeners;

import ads.model.AdType;
import providers.AdListenerProvider;

import org.json.JSONException;

/**
 * The outcomes of a full-screen ad check and show, as ads.bridge.NativeAdListener answers them.
 */
public interface AdListener extends AdListenerProvider {

    void onCheckFailed(AdType adType, boolean autoLaunch) throws JSONException;

    void onCheckResult(AdType adType, boolean autoLaunch);

    void onShow(AdType adType);
}
