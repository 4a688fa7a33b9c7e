/*
 * Plain activity with no behaviour beyond the platform Activity.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;

public class ExternalLoginActivity extends Activity {
}
