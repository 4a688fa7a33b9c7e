/*
 * Builds a non-cancellable dialog from the update banner layout and pins it to the bottom of the
 * screen with a fixed height and a popup animation. Both of its buttons route back to this
 * fragment's onClick. The update button opens the store page for the running package before
 * dismissing, while cancel only dismisses.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.DimenIds;
import ru.pelraro.contentapps.engine.LayoutIds;
import ru.pelraro.contentapps.engine.StyleIds;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.utils.UtilsBase;

/**
 * Bottom banner with an update button, which calls UtilsBase.openAppStorePage (this app's own page), and a cancel button.
 */
public class CheckUpdatesDialogFragment extends DialogFragment implements View.OnClickListener{

    public CheckUpdatesDialogFragment(){
    }

    public static CheckUpdatesDialogFragment newInstance() {
        return new CheckUpdatesDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press and outside taps are disabled, so the two buttons are the only way to close
        // the banner.
        Dialog customThemeD = new Dialog(getActivity());
        customThemeD.setCancelable(false);
        customThemeD.setCanceledOnTouchOutside(false);

        View v = LayoutInflater.from(getActivity()).inflate(LayoutIds.checkupdates_banner, null, false);

        Button okBtn = (Button) v.findViewById(ViewIds.update_btn);
        okBtn.setOnClickListener(this);

        TextView cancelBtn = ( TextView ) v.findViewById(ViewIds.cancel);
        cancelBtn.setOnClickListener( this );

        customThemeD.setContentView(v);

        // Window attributes are edited after setContentView and written back with setAttributes;
        // the height comes from a dimension resource and the int cast drops any fraction of a
        // pixel.
        WindowManager.LayoutParams lp = customThemeD.getWindow().getAttributes();
        lp.height = (int) getActivity().getResources().getDimension(DimenIds.checkupdates_height);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = StyleIds.Animations_PopUpMenu_Reflect;
        // Assigns the whole flags field, which replaces any flags the window already had instead
        // of adding bits to them.
        lp.flags = 40;

        customThemeD.getWindow().setAttributes(lp);

        return customThemeD;
    }


    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.update_btn) {
            UtilsBase.openAppStorePage(getActivity(), getActivity().getPackageName());
            getDialog().dismiss();
        } else if( v.getId() == ViewIds.cancel ) {
            getDialog().dismiss();
        }
    }

}
