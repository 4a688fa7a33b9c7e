/*
 * Lets one thread wait for a message body that another thread delivers, keyed by message id.
 * register creates a Condition on the shared lock, putBody stores the key and body and signals it,
 * and awaitBody waits in timed rounds. unregister drops both the body and the Condition. Every map
 * access happens under the one ReentrantLock, while session is held apart from it.
 */
package app.sync;

import kotlin.Pair;

import app.log.ErrorLogger;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import messaging.BodyRegistry;

public final class BodyWaiter implements BodyRegistry {

    public final HashMap<String, Condition> conditions = new HashMap<>();
    public final HashMap<String, Pair<String, String>> bodies = new HashMap<>();
    public final ReentrantLock lock = new ReentrantLock();
    public String session = "";

    @Override
    public void putBody(String messageId, String key, String body) {
        lock.lock();
        try {
            bodies.put(messageId, new Pair<>(key, body));
            Condition condition = conditions.get(messageId);
            if (condition != null) {
                // signal wakes one waiter. A body put before register is still stored and is found
                // by a later awaitBody.
                condition.signal();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void setSession(String session) {
        this.session = session;
    }

    @Override
    public String getSession() {
        return this.session;
    }

    @Override
    public void register(String messageId) {
        lock.lock();
        try {
            conditions.put(messageId, lock.newCondition());
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void unregister(String messageId) {
        lock.lock();
        try {
            bodies.remove(messageId);
            Condition condition = conditions.remove(messageId);
            if (condition != null) {
                condition.signal();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Pair<String, String> awaitBody(String messageId) throws InterruptedException {
        lock.lock();
        try {
            // Without a prior register, awaitBody returns null at once, even if the body is
            // already stored.
            Condition condition = conditions.get(messageId);
            Pair<String, String> body = null;
            if (condition != null) {
                try {
                    // waits at most 10 rounds of 300 ms for the body to arrive
                    long iterations = 0;
                    // The map is re-checked after each wake. If unregister signals, the body is
                    // gone, so the waiter keeps waiting out its remaining rounds, ends with null,
                    // and logs a miss if it uses all ten.
                    while (!bodies.containsKey(messageId)) {
                        if (iterations < 10L) {
                            condition.await(300L, TimeUnit.MILLISECONDS);
                            iterations++;
                        } else {
                            ErrorLogger.INSTANCE.log("Missed body for - " + messageId);
                            break;
                        }
                    }
                    // Reading does not remove the body; only unregister does.
                    body = bodies.get(messageId);
                } finally {
                    // Passing the signal on wakes another thread waiting on the same id.
                    condition.signal();
                }
            }
            return body;
        } finally {
            lock.unlock();
        }
    }
}
