// Stand-in for the banner ad SDK's (Fenvelia) banner request listener: the answer's text, or why it failed.
package ru.pelraro.android.fenvelia.net;

public interface DataLoaderListener {

    void onLoaded(String data);

    void onFailed(String reason);
}
