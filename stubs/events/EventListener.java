// Stand-in for Firebase Crashlytics' analytics event logger (recovered name events.EventListener; crash
// reporting can't be had here): logEvent(name, params).
package events;

import android.os.Bundle;

public interface EventListener {

    void logEvent(String name, Bundle params);
}
