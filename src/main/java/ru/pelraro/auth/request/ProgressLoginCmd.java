/*
 * Runs a group of login commands and reports escalating progress steps to observers while a result
 * is slow to arrive. For each result it waits on the future for the current step's timeout in
 * seconds. On each timeout it moves to that step's successor, notifies observers and waits again;
 * when the chain runs out it falls back to the group's ordinary wait. The step reached is kept in
 * a field, so later results resume from it rather than from CONNECTING. Cancellation, interruption
 * and execution failures become a CANCELLED or ERROR status.
 */
package ru.pelraro.auth.request;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ru.pelraro.mailbox.cmd.CancelledException;
import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.mailbox.cmd.CommandGroup;
import ru.pelraro.mailbox.cmd.ProgressObservable;
import ru.pelraro.mailbox.cmd.ProgressObserver;
import ru.pelraro.mailbox.cmd.server.CommandStatus;

public class ProgressLoginCmd extends CommandGroup implements ProgressObservable<ProgressStep> {
    private ProgressStep mCurrentStep = ProgressStep.CONNECTING;
    /**
     * Copy-on-write, so notifyObservers iterates a snapshot and observers can be added or removed
     * from a callback or another thread without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<ProgressObserver<ProgressStep>> mProgressObservers = new CopyOnWriteArrayList<>();

    public ProgressLoginCmd(Command<?, ?>... commands) {
        for (Command<?, ?> command : commands) {
            addCommand(command);
        }
    }

    @Override
    public void addObserver(ProgressObserver<ProgressStep> observer) {
        mProgressObservers.add(observer);
    }

    public void addObservers(Collection<ProgressObserver<ProgressStep>> observers) {
        for (ProgressObserver<ProgressStep> observer : observers) {
            addObserver(observer);
        }
    }

    public List<ProgressObserver<ProgressStep>> getObservers() {
        // Returns the live list, not a copy.
        return mProgressObservers;
    }

    @Override
    protected <T> T getResultFromFuture(Future<T> future) {
        // Stays null when an error is caught, so failures return null after the status is set.
        T result = null;
        try {
            result = getResultFromAuthorizeRequest(future, mCurrentStep);
            setResult(result);
        } catch (CancelledException | CancellationException e) {
            setErrorResult(new CommandStatus.CANCELLED<>(), e);
        } catch (InterruptedException | ExecutionException e) {
            setErrorResult(new CommandStatus.ERROR<>(e), e);
        }

        return result;
    }

    @Override
    public void notifyObservers(ProgressStep progressState) {
        for (ProgressObserver<ProgressStep> observer : mProgressObservers) {
            if (observer != null) {
                observer.onProgress(progressState);
            }
        }
    }

    public void removeObserver(ProgressObserver<ProgressStep> prevObserver) {
        mProgressObservers.remove(prevObserver);
    }

    /**
     * Ждёт результат, переходя к следующему шагу прогресса при каждом таймауте.
     */
    private <T> T getResultFromAuthorizeRequest(Future<T> future, ProgressStep currentStep) throws ExecutionException, InterruptedException {
        T result;
        try {
            // Null means the step after CHECK_YOUR_INTERNET was reached; the inherited wait then
            // takes over with no further progress messages.
            if (currentStep == null) {
                result = super.getResultFromFuture(future);
            } else {
                notifyObservers(currentStep);
                result = future.get(currentStep.getTimeoutSeconds(), TimeUnit.SECONDS);
            }
        } catch (TimeoutException e) {
            // Starting from CONNECTING, this recursion runs at most seven times before the null
            // case ends it.
            mCurrentStep = currentStep.getNextStep();
            result = getResultFromAuthorizeRequest(future, mCurrentStep);
        }

        return result;
    }

    private void setErrorResult(CommandStatus<?> commandStatus, Exception e) {
        e.printStackTrace();
        setResult(commandStatus);
        // Clears the group's commands once the error status is set.
        removeAllCommands();
    }

    public ProgressLoginCmd() {}
}
