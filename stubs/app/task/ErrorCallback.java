// Stand-in for the VK API SDK's call error callback (recovered name app.task.ErrorCallback).
package app.task;

public interface ErrorCallback {

    void onError(Exception error);
}
