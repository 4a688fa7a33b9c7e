/*
 * Shows the R.layout.ac_about layout after BaseFragmentActivity's own onCreate setup, adding no
 * other behaviour.
 */
package ru.vellavio.mailnews;

import android.os.Bundle;

import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.mailnews.R;

public class AboutActivity extends BaseFragmentActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_about);
	}
}
