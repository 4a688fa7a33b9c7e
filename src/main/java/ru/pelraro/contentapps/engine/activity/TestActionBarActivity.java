/*
 * Minimal activity that only inflates the test action bar layout on creation.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.os.Bundle;

import ru.pelraro.contentapps.engine.LayoutRes;

public class TestActionBarActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.test_actionbar_activity);
	}

}
