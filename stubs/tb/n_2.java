// Stand-in for Firebase Messaging's service connection under its obfuscated name (tb.n_2; push can't be had
// here): a(context, intent) = hand a message intent to the messaging service: there is none, so the task
// fails; b = the lock its connections share.
package tb;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

import com.google.android.gms.tasks.Tasks;

public final class n_2 {

    public static final Object b = new Object();

    private n_2() {
    }

    public static e8.i_2 a(Context context, Intent intent) {
        return new e8.i_2(Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")));
    }
}
