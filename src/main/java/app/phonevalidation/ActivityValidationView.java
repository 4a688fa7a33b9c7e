/*
 * Activity-bound view for phone validation. The presenter reads its fields to build the
 * confirmation bottom sheet: the activity, the sheet message, the callback that shows a sheet
 * under a tag, and the dialog factory. It also uses them to wrap requests with a dialog, and calls
 * showError to report mapped failures.
 */
package app.phonevalidation;

import android.app.Activity;
import android.widget.Toast;
import app.model3.AlertModel;
import app.phone.ErrorMapper;
import app.superapp.SuperappServices;
import fragment.host.Dialog;
import rs.Function1;
import functions.Function2;
import kotlin.Unit;
import ru.pelraro.mailnews.R;
import app.bottomsheet.BottomSheetBase;

public final class ActivityValidationView implements AdsSlots {
    public final Activity activity;
    public final ValidationPresenter presenter;
    public final CharSequence verifyMessage;
    public final Function2<BottomSheetBase.ViewBuilder, String, Unit> modalDialogsShower;
    public final Function1<Activity, Dialog> dialogFactory;

    public ActivityValidationView(Activity activity, ValidationPresenter presenter, CharSequence verifyMessage, Function2<? super BottomSheetBase.ViewBuilder, ? super String, Unit> modalDialogsShower) {
        this.activity = activity;
        this.presenter = presenter;
        this.verifyMessage = verifyMessage;
        this.modalDialogsShower = (Function2<BottomSheetBase.ViewBuilder, String, Unit>) modalDialogsShower;
        // Always the shared provider rather than a constructor argument, so every view builds its
        // request dialogs through the superapp dialog controller.
        this.dialogFactory = ActivityDialogsProvider.INSTANCE;
    }

    /**
     * Errors marked shouldSkip are dropped silently. Toast errors show their text for
     * Toast.LENGTH_SHORT (0) and return early. Any other error opens an alert titled with the auth
     * error string and a single OK button.
     */
    public void showError(ErrorMapper.VkError vkError) {
        if (!vkError.shouldSkip) {
            String message;
            if (vkError.isToast) {
                message = vkError.text;
                Toast.makeText(this.activity, message, 0).show();
                return;
            }
            message = vkError.text;
            String title = this.activity.getString(R.string.vk_auth_error);
            String okText = this.activity.getString(R.string.vk_ok);
            AlertModel.ButtonModel buttonModel = new AlertModel.ButtonModel(okText, null, 2);
            AlertModel.ContentModel contentModel = new AlertModel.ContentModel(title, message, null, buttonModel, null, null, 52);
            // EmptyDialogListener ignores dismiss and clicks, so this alert only informs and
            // starts no follow-up.
            SuperappServices.dialogController().showDialog(this.activity, contentModel, new EmptyDialogListener());
        }
    }
}
