// Stand-in for the banner ad SDK's (Fenvelia) image loader: the parsed sections hold no images to fetch, so loading
// completes at once.
package ru.pelraro.android.fenvelia.net;

import ru.pelraro.android.fenvelia.parser.SectionParser;

public final class ImageLoader {

    private ImageLoaderListener listener;

    public ImageLoader(Tracker tracker) {
    }

    public void setListener(ImageLoaderListener listener) {
        this.listener = listener;
    }

    public void load(SectionParser parser) {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public void cancel() {
    }
}
