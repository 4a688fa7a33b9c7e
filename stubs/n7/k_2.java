// Stand-in for Play services' app set ID client (obfuscated name n7.k_2; AppSet.getClient(context)): the app set
// ID service can't be had here, so a() = getAppSetIdInfo() gives a task that fails and no ID is ever handed on.
// Info = the answer's app set ID and its scope.
package n7;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public final class k_2 {

    public k_2(Context context) {
    }

    public e8.i_2 a() {
        return new e8.i_2(Tasks.forException(new IllegalStateException("no app set ID service here")));
    }

    public interface Info {
        String getId();

        int getScope();
    }
}
