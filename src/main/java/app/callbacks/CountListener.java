/*
 * Callback interface that receives integer progress values through one method.
 */
package app.callbacks;

public interface CountListener {
    void onProgress(int value);
}
