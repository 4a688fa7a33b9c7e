package ru.pelraro.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

/**
 * The main screen's microphone: asks the system for speech input; the result comes back to Main.onActivityResult
 * with request code 777, which puts the words into the search field. No recogniser on the device: nothing happens.
 */
final class MainVoiceSearchClickListener implements View.OnClickListener {
	static final int REQUEST_CODE = 777;

	final Main activity;

	MainVoiceSearchClickListener(final Main main) {
		activity = main;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
				.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		try {
			activity.startActivityForResult(intent, REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			// no speech recogniser installed
		}
	}
}
