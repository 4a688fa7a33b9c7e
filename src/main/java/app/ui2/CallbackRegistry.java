package app.ui2;

import callbacks.ResultListener;

import kotlin.Pair;

import java.util.HashMap;

public final class CallbackRegistry {
    public static final CallbackRegistry INSTANCE = null;
    public static final HashMap<Long, ResultListener<Pair<Boolean, Integer>>> callbacks = new HashMap<>();

    // Hands the result to the listener registered under this id and forgets it.
    public static final void complete(long id, Pair<Boolean, Integer> result) {
        // Removing before delivery means each id fires at most once. An unknown or repeated id
        // does nothing.
        ResultListener<Pair<Boolean, Integer>> listener = callbacks.remove(id);
        if (listener != null) {
            listener.deliver(result);
        }

    }
}
