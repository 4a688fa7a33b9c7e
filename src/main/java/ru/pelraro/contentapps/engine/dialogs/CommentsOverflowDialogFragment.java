/*
 * Pops up a small menu of one or two text actions beside a screen point, just below it and to its
 * left. The caller creates it with newInstance(x, y) and then calls showOverflow, which stores the
 * click listeners in fields before showing. createView binds those listeners and hides the answer
 * item when its listener is null. The dialog closes on any configuration change.
 */
package ru.pelraro.contentapps.engine.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.ThemeUtils;
import ru.pelraro.contentapps.engine.fragment.NamedDialogFragment;

public class CommentsOverflowDialogFragment extends NamedDialogFragment {
	
	/**
	 * The anchor point, in pixels, is kept in the arguments so onCreateDialog can place the
	 * window.
	 */
	private static final String KEY_X = "ru.pelraro.contentapps.engine.dialogs.KEY_X";
	private static final String KEY_Y = "ru.pelraro.contentapps.engine.dialogs.KEY_Y";
	
	private View.OnClickListener causeListener;
	private View.OnClickListener answerListener;
	private TextView causeText;
	private TextView answerText;

	public static CommentsOverflowDialogFragment newInstance(float x, float y) {
		final CommentsOverflowDialogFragment fragment = new CommentsOverflowDialogFragment();
		Bundle args = new Bundle();
		args.putFloat(KEY_X, x);
		args.putFloat(KEY_Y, y);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return createView(inflater);
	}
	
	@SuppressLint("InflateParams") 
	private View createView(LayoutInflater inflater){

		View view = inflater.inflate(R.layout.cmnt_overflow_dialog_item, null);
		
		causeText = (TextView) view.findViewById(R.id.item_cause);
		answerText = (TextView) view.findViewById(R.id.item_answer);

		// causeListener is non-null whenever the dialog was opened through showOverflow.
		causeText.setOnClickListener(causeListener);

		// The answer item is removed from the layout when no listener was given.
		if(answerListener == null)
			answerText.setVisibility(View.GONE);			
		else
			answerText.setOnClickListener(answerListener);

		return view;
	}

	@SuppressLint("RtlHardcoded") @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = new Dialog(getActivity(), ThemeUtils.isNightMode() ? R.style.FontSettingsDialog_Dark : R.style.FontSettingsDialog);
		WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
		DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();

		// The width is 226dp (196 + 30) converted to pixels.
		int WIDTH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 196f + 30f, dm);
		float Y_TAIL = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, dm);
		float X_TAIL = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, dm);
		

		wlmp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		wlmp.width = WIDTH;
		wlmp.gravity = Gravity.LEFT | Gravity.TOP;
		
		// COMPLEX_UNIT_PX returns the value unchanged, so the anchor is used as raw pixels. The
		// window top sits 6dp below the anchor.
		wlmp.y = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getArguments().getFloat(KEY_Y), dm) + Y_TAIL);
		// Places the window's right edge 3dp left of the anchor. At density 2, an anchor x of 700
		// gives 700 - 452 - 6 = 242.
		wlmp.x = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getArguments().getFloat(KEY_X), dm) - wlmp.width - X_TAIL);
		dialog.setCanceledOnTouchOutside(true);
		
		return dialog;
	}

	/**
	 * Nothing is shown when causeListener is null. The listeners must be passed here because
	 * createView reads them from the fields.
	 */
	public void showOverflow(FragmentManager fm, String tag,
			View.OnClickListener causeListener,
			View.OnClickListener answerListener) {

		this.causeListener = causeListener;
		this.answerListener = answerListener;
		
		if(this.causeListener != null)
			show(fm, tag);
	}

	/**
	 * Dismisses on rotation or any other configuration change instead of moving the window to the
	 * stored anchor again.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		
		dismiss();
	}

	@Override
	public String getDialogName() {
		return "CommentsOverflowDialogFragment";
	}
}
