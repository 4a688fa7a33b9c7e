/*
 * Base for toolbar screens. Toolbar Up and hardware back go first to an optional BackHandler from
 * the subclass; if it declines, Up calls closeScreen and back falls to the default behaviour. Key
 * events are passed to a KeyDispatcher, and FLAG_SECURE is set unless Authenticator allows screen
 * capture.
 */
package ru.pelraro.auth;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import auth.library.KeyDispatcher;
import auth.library.R;

public abstract class BaseToolbarActivity extends AppCompatActivity {

    /**
     * Each method returns true when the handler consumed that kind of back event.
     */
    public interface BackHandler {
        boolean canHandleToolbarBack();

        boolean canHandleHardwareBack();
    }

    /**
     * Maps each back source to the matching BackHandler method, so handleBack needs no branch on
     * the source.
     */
    enum BackSource {

        TOOLBAR {
            @Override
            boolean dispatch(BackHandler handler) {
                return handler.canHandleToolbarBack();
            }
        },

        HARDWARE {
            @Override
            boolean dispatch(BackHandler handler) {
                return handler.canHandleHardwareBack();
            }
        };

        abstract boolean dispatch(BackHandler handler);
    }

    private KeyDispatcher keyDispatcher = new KeyDispatcher();


    /**
     * Called again on every back event, not cached; null means default handling.
     */
    protected @Nullable BackHandler createBackHandler() {
        return null;
    }

    /**
     * With no handler the result is false, so the caller performs the default action.
     */
    private boolean handleBack(BackSource backSource) {
        BackHandler handler = createBackHandler();
        return handler != null && backSource.dispatch(handler);
    }

    private void onToolbarHome() {
        if (!handleBack(BackSource.TOOLBAR)) {
            closeScreen();
        }
    }

    @Override
    public void onBackPressed() {
        if (!handleBack(BackSource.HARDWARE)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_SECURE is set before the window is created, so screenshots and screen recording of
        // this screen are blocked when capture is not allowed.
        if (!Authenticator.isScreenCaptureAllowed()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dispatcher only observes key-down and never consumes it; super still handles the
        // event.
        keyDispatcher.onKeyDown(event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // If the dispatcher handles the key-up, super.onKeyUp is skipped.
        return keyDispatcher.onKeyUp(event, this) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // android.R.id.home is the toolbar's Up button and is always consumed here.
        if (itemId == android.R.id.home) {
            onToolbarHome();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The toolbar's navigation icon is saved and put back after setSupportActionBar, so the icon
     * set in the layout is kept. Layouts without R.id.toolbar are skipped.
     */
    protected void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            Drawable navigationIcon = toolbar.getNavigationIcon();
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(navigationIcon);
        }
    }

    /**
     * Sets up the screen's views after its layout is set: the toolbar, with the Up arrow when
     * isHomeAsUpEnabled says so.
     */
    protected void initViews() {
        setupToolbar();
        // getSupportActionBar can be null when setupToolbar found no toolbar.
        if (isHomeAsUpEnabled() && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** The toolbar set-up under the name the registration screens use. */
    protected void initToolbar() {
        initViews();
    }

    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    /**
     * The kind of screen layout a subclass uses (0: plain); kept for the screens that name theirs.
     */
    protected int getLayoutType() {
        return 0;
    }

    protected void closeScreen() {
        finish();
    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide the keyboard
     * from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
