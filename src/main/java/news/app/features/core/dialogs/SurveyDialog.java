package news.app.features.core.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import news.app.features.core.StringIds;
import ru.pelraro.contentapps.engine.activity.ArticleBase;

/**
 * Offers the session's survey. Taking or declining it (or cancelling the dialog) is handed to the
 * article screen that shows it, which records the answer and opens the survey when taken.
 */
public class SurveyDialog extends DialogFragment {

    private static final String ARG_SURVEY = "survey";

    public static SurveyDialog newInstance(int survey) {
        final SurveyDialog dialog = new SurveyDialog();
        final Bundle args = new Bundle();
        args.putInt(ARG_SURVEY, survey);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(StringIds.survey_offer)
                .setPositiveButton(StringIds.survey_take, (d, which) -> answer(false))
                .setNegativeButton(StringIds.survey_decline, (d, which) -> answer(true))
                .create();
    }

    @Override
    public void onCancel(@NonNull android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        answer(true);
    }

    private void answer(boolean cancel) {
        if (getActivity() instanceof ArticleBase) {
            ((ArticleBase) getActivity()).handleSurveyResult(this, cancel);
        } else if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
