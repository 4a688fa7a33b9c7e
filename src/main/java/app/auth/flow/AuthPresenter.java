/*
 * Presenter contract driven by AuthBaseFragment: start and stop, onResume and onPause, release at
 * view teardown, destroy last, saveState on save, and onActivityResult reporting whether it
 * handled the result.
 */
package app.auth.flow;

import android.content.Intent;
import android.os.Bundle;

public interface AuthPresenter<V extends AuthView> {
    void destroy();

    void stop();

    void start();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onResume();

    void onPause();

    void attachView(V view);

    void release();

    com.vk.auth.main.b_2.c_2 getAuthScreen();

    void saveState(Bundle outState);
}
