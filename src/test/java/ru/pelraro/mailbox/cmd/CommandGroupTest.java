/*
 * Runs commands through the mailbox command framework. Step records its params with the running
 * thread's name and returns them with "-done" appended. TwoSteps is a group that appends a
 * "cookie" step after "check" succeeds and takes each step's result as its own. The first test
 * runs the group on the default executor, observes completion on the main thread, and expects both
 * steps on one thread. The second expects a cancelled group to run nothing. It then runs a queue
 * through ThreadPoolCommandExecutor.execute, which runs both steps on the caller's thread.
 */
package ru.pelraro.mailbox.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CommandGroupTest {

    /**
     * The list is synchronized because steps may run on executor threads while the test thread
     * reads it.
     */
    private final List<String> ran = Collections.synchronizedList(new ArrayList<>());

    private class Step extends Command<String, String> {
        Step(String name) {
            super(name);
        }

        @Override
        protected String onExecute() {
            // The params are the name passed to the constructor, so "check" records as "check@"
            // followed by the thread name.
            ran.add(getParams() + "@" + Thread.currentThread().getName());
            return getParams() + "-done";
        }
    }

    /** Appends a second step once the first has its result, as the registration groups do. */
    private class TwoSteps extends CommandGroup {
        TwoSteps() {
            addCommand(new Step("check"));
        }

        @Override
        protected <T> T onExecuteCommand(Command<?, T> command, CommandContext context) {
            T result = super.onExecuteCommand(command, context);
            // Only the first step's result matches, so exactly one extra step is appended.
            if ("check-done".equals(result)) {
                addCommand(new Step("cookie"));
            }
            // Each step overwrites the result, so the group ends with the last step's result:
            // "check-done" first, then "cookie-done".
            setResult(result);
            return result;
        }
    }

    @Test
    public void groupRunsItsStepsInOrderOnTheCallersExecutor() throws Exception {
        // as the registration form runs its check: the shared executor, the outcome on the main thread
        CommandExecutor executor = CommandExecutors.getDefault();
        TwoSteps group = new TwoSteps();
        // A one-element array lets the anonymous observer write a flag the test method can read.
        boolean[] done = new boolean[1];
        group.execute(executor).observe(ResultSchedulers.mainThread(), new CompletionObserver<Object>() {
            @Override
            public void onDone() {
                // onDone records whether it ran on the main looper, since the observer was
                // attached with the main-thread scheduler.
                done[0] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        // The callback is posted to the main looper, so the loop idles it every 10 ms until onDone
        // fires or ten seconds pass.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done[0];) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(done[0]);
        assertEquals("cookie-done", group.getResult());
        assertEquals(2, ran.size());
        // Comparing the parts from '@' on checks that both steps ran on the same thread.
        assertEquals(ran.get(0).substring(ran.get(0).indexOf('@')), ran.get(1).substring(ran.get(1).indexOf('@')));
    }

    @Test
    public void cancelledCommandsDoNotRunAndQueuesRunOnTheCallersThread() {
        TwoSteps cancelled = new TwoSteps();
        cancelled.cancel();
        // A cancelled group returns null and runs no step, so the list stays empty.
        assertNull(cancelled.execute());
        assertEquals(List.of(), ran);

        ExecutableCommand queue = new ExecutableCommand() {
            @Override
            protected <T> T onExecuteCommand(Command<?, T> command) {
                T result = super.onExecuteCommand(command);
                // The size is 1 only right after "first" has run, so exactly one "second" is
                // added; after it the size is 2 and nothing more is queued.
                if (ran.size() == 1) {
                    addCommand(new Step("second"));
                }
                setResult(result);
                return result;
            }
        };
        queue.addCommand(new Step("first"));
        // execute returns the queue's final result directly, which is the last step's result.
        assertEquals("second-done", new ThreadPoolCommandExecutor().execute(queue));
        // Both entries carry the test thread's name, showing that the steps ran on the caller's
        // thread.
        assertEquals(List.of("first@" + Thread.currentThread().getName(), "second@" + Thread.currentThread().getName()), ran);
    }
}
