// Stand-in for the myTarget ad SDK's slot load callback (recovered name loader.LoadCallback): handed to the
// engine's load with the engine, the slot request and the context. The ad network can't be had, so no load
// ever answers it.
package loader;

import android.content.Context;

import com.my.target.c0_2;
import com.my.target.y1_2;

public class LoadCallback {

    public final c0_2 engine;
    public final y1_2 request;
    public final Context context;

    public LoadCallback(c0_2 engine, y1_2 request, Context context) {
        this.engine = engine;
        this.request = request;
        this.context = context;
    }
}
