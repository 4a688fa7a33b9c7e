/*
 * Consumer that updates a PassportStore from loaded PassportData, with kind choosing what is
 * written.
 */
package passport;

import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdater implements io.reactivex.functions.Consumer {
    public final int kind;
    public final PassportStore state;

    public StateUpdater(PassportStore passportStore, int i) {
        this.kind = i;
        this.state = passportStore;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 replaces the stored data; the volatile field makes the new value visible to
            // other threads.
            case 0:
                PassportStore passportStore = this.state;
                PassportData passportData = (PassportData) obj;
                Intrinsics.checkNotNullParameter(passportStore, "this$0");
                passportStore.data = passportData;
                return;
            // Any other kind ignores the data and stamps the time from elapsedRealtime, a clock
            // unaffected by wall-clock changes; until then lastUpdated stays -1.
            default:
                PassportStore passportStore2 = this.state;
                PassportData passportData2 = (PassportData) obj;
                Intrinsics.checkNotNullParameter(passportStore2, "this$0");
                passportStore2.lastUpdated = SystemClock.elapsedRealtime();
                return;
        }
    }
}
