/*
 * Shows a dialog with no title that holds a rotating spinner on a transparent window. Its show
 * first removes any fragment already registered under the same tag, and cancelling the dialog
 * calls cancelListener when one is set.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.interfaces.Updatable;

public class ProgressDialogFragment extends NamedDialogFragment {
	private ImageView spinner;
	private Updatable cancelListener;

	public static ProgressDialogFragment newInstance() {
		ProgressDialogFragment fragment = new ProgressDialogFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the current theme and only drops the title bar.
		setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(ResourceIds.LayoutIds.inner_splash, container, false);
		spinner = (ImageView) view.findViewById(ResourceIds.ViewIds.spinner);
		spinner.startAnimation(AnimationUtils.loadAnimation(getActivity(), ResourceIds.AnimIds.spinner_rotate));
		// A transparent window background leaves only the spinner visible.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return view;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// The removal is queued before super.show adds this dialog, so the earlier fragment under
		// this tag gives way to the new one.
		if (manager.findFragmentByTag(tag) != null) {
			manager.beginTransaction().remove(manager.findFragmentByTag(tag)).commit();
		}
		super.show(manager, tag);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (cancelListener != null) {
			cancelListener.update();
		}
	}

	@Override
	public String getDialogName() {
		// Appears in toString as "[ ProgressLoadingDialog ];".
		return "ProgressLoadingDialog";
	}
}
