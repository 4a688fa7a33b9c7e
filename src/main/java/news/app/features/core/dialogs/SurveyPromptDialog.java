package news.app.features.core.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import news.app.features.core.StringIds;

/**
 * The survey prompt shown over a screen under its class name as tag; a screen created again
 * (ArticleBase) finds a prompt left from its previous instance by that tag and closes it.
 */
public class SurveyPromptDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(StringIds.survey_offer)
                .setNegativeButton(StringIds.survey_decline, null)
                .create();
    }
}
