/*
 * Checks how ProgressLoginCmd waits on a future. A future completed after a delay yields its value
 * both from getResultFromFuture and from getResult, and observers receive CONNECTING and then
 * CHECK_CREDENTIALS. A cancelled future yields null and leaves a CANCELLED status.
 */
package ru.pelraro.auth.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.mailbox.cmd.server.CommandStatus;

@RunWith(RobolectricTestRunner.class)
public class ProgressLoginCmdTest {

    @Test
    public void slowAnswerAdvancesTheProgressStepsThenGivesTheResult() {
        ProgressLoginCmd cmd = new ProgressLoginCmd();
        List<ProgressStep> steps = new CopyOnWriteArrayList<>();
        cmd.addObserver(steps::add);
        CompletableFuture<String> answer = new CompletableFuture<>();
        // The answer arrives only after 1.5 s on another thread, and the test expects both
        // progress steps to have been published by the time the wait returns.
        CompletableFuture.delayedExecutor(1500, TimeUnit.MILLISECONDS).execute(() -> answer.complete("signed-in"));

        assertEquals("signed-in", cmd.getResultFromFuture(answer));
        assertEquals("signed-in", cmd.getResult());
        // List equality also checks the order of the steps and that no other steps were sent.
        assertEquals(List.of(ProgressStep.CONNECTING, ProgressStep.CHECK_CREDENTIALS), steps);
    }

    @Test
    public void cancelledWaitEndsCancelled() {
        ProgressLoginCmd cmd = new ProgressLoginCmd();
        CompletableFuture<String> answer = new CompletableFuture<>();
        // The future is cancelled before the wait starts, so getResultFromFuture meets a future
        // that is already cancelled.
        answer.cancel(true);

        assertNull(cmd.getResultFromFuture(answer));
        assertTrue(cmd.getResult() instanceof CommandStatus.CANCELLED);
    }
}
