// Stand-in for the data transport's TransportScheduleCallback under its obfuscated name (h4.h_2):
// i(error) = onSchedule (error null when the event was scheduled).
package h4;

import com.google.android.datatransport.TransportScheduleCallback;

public interface h_2 extends TransportScheduleCallback {

    void i(Exception error);

    @Override
    default void onSchedule(Exception error) {
        i(error);
    }
}
