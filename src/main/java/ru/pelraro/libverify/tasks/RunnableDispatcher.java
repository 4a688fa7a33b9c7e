/*
 * Runs a TaskRunner step on demand: mode 0 goes to TaskRunner.handleMainTask, any other mode value
 * to handleOtherTask, both given the stored runner.
 */
package ru.pelraro.libverify.tasks;

public final class RunnableDispatcher implements Runnable {
    public final int mode;
    public final TaskRunner helper;

    public RunnableDispatcher(TaskRunner t, int mode) {
        this.mode = mode;
        this.helper = t;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TaskRunner.handleMainTask(helper);
                break;
            default:
                TaskRunner.handleOtherTask(helper);
                break;
        }
    }
}
