// Stand-in for Firebase instance ids' RequestDeduplicator (obfuscated name com.google.firebase.iid.b_2): a = its
// executor, b = the token requests in flight by (entity, scope).
package com.google.firebase.iid;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.Executor;

import androidx.collection.ArrayMap;

import tasks.PendingTask;

public class b_2 {

    public final Executor a;
    public final Map<Pair<String, String>, PendingTask> b = new ArrayMap<>();

    public b_2(Executor executor) {
        this.a = executor;
    }
}
