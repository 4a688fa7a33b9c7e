// Stands for the maker's camera kits a mini app opens (the code reader and the capture screen), which this build has
// not: it answers as a device without them, so neither opens.
package scanner;

import android.app.Activity;

public final class CodeReaderKit {
    private CodeReaderKit() {
    }

    /** Opens the code reader over activity; false when the device has none (always here). */
    public static boolean openCodeReader(Activity activity) {
        return false;
    }

    /** Opens the capture screen for the page's capture request over activity; false when the device has none (always here). */
    public static boolean openCapture(Activity activity, String request) {
        return false;
    }
}
