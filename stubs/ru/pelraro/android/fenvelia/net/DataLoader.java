// Stand-in for the banner ad SDK's (Fenvelia) banner request: the ad server can't be had, so every request reports
// no fill to its listener at once.
package ru.pelraro.android.fenvelia.net;

public final class DataLoader {

    private DataLoaderListener listener;

    public void setListener(DataLoaderListener listener) {
        this.listener = listener;
    }

    public void load(String url) {
        if (listener != null) {
            listener.onFailed("no fill");
        }
    }
}
