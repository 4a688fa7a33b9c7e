// Stand-in for the banner ad SDK's (Fenvelia) image loading listener: all images of the parsed sections are loaded.
package ru.pelraro.android.fenvelia.net;

public interface ImageLoaderListener {

    void onLoaded();
}
