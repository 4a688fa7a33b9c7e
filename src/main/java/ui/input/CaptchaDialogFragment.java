/*
 * Bottom-sheet dialog that shows a captcha image loaded from the "url" argument and collects the
 * typed code. The code goes back through the static captchaCode field. EditorActionHandler stores
 * the input there and sets submitted when the keyboard send action fires, while onDismiss resets
 * it to null if the sheet closes without a submit. The image box is sized from the "width" and
 * "height" arguments. The submit button is enabled only while the input passes HashUtils.hasText.
 * CaptchaStore.release runs whenever the sheet is dismissed.
 */
package ui.input;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.input.BottomSheetBase;

import app.ads.ViewClickHandler;

import app.image.ImageHolder;
import app.image.ImageLoader;
import app.image.ImageTarget;

import app.image2.GlideImageFactory;
import app.image2.GlideImageProvider;

import app.superapp.SuperappServices;

import app.ui4.ContextUtilsKt;
import app.ui4.EmptyTextWatcher;

import com.vk.auth.ui.VkLoadingButton;
import com.vk.core.ui.themes.VKPlaceholderView;

import util.HashUtils;

import captcha.CaptchaStore;

public final class CaptchaDialogFragment extends BottomSheetBase {
    /**
     * Static, so one value is shared by every instance; onDismiss resets it to null when a sheet
     * closes unsubmitted.
     */
    public static String captchaCode;
    public VKPlaceholderView captchaImage;
    public EditText codeInput;
    public VkLoadingButton submitButton;
    /**
     * Set by the keyboard send path before it cancels the dialog, so the dismissal that follows
     * keeps the entered code.
     */
    public boolean submitted;
    /** Told when the sheet is cancelled (the captcha host closes itself). */
    public app.callbacks.CancelListener cancelCallback;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Also reached after a keyboard submit, because that path closes the sheet with
        // dialog.cancel().
        if (this.cancelCallback != null) {
            this.cancelCallback.onCancel();
        }
    }

    @Override
    public int getTheme() {
        // Same style that wraps the inflation context in onCreateDialog, so the content and the
        // sheet share one theme.
        return ru.pelraro.mailnews.R.style.VkIdBModalFloatingBottomSheetTheme;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        if (!this.submitted) {
            captchaCode = null;
        }
        CaptchaStore captchaStore = CaptchaStore.INSTANCE;
        CaptchaStore.release();
        super.onDismiss(dialogInterface);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        String url;
        View inflate = LayoutInflater.from(new ContextThemeWrapper(requireContext(), ru.pelraro.mailnews.R.style.VkIdBModalFloatingBottomSheetTheme)).inflate(ru.pelraro.mailnews.R.layout.vk_sak_captcha_fragment, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        BottomSheetBase.setContent(this, inflate, true, false, 4, null);
        this.captchaImage = (VKPlaceholderView) inflate.findViewById(ru.pelraro.mailnews.R.id.captcha_img);
        this.codeInput = (EditText) inflate.findViewById(ru.pelraro.mailnews.R.id.captcha_code);
        this.submitButton = (VkLoadingButton) inflate.findViewById(ru.pelraro.mailnews.R.id.captcha_btn);
        Bundle widthArguments = getArguments();
        // getInt yields 0 for a missing key and a missing bundle gives -1; both fall under the 130
        // floor below.
        float requestedWidth = widthArguments != null ? (float) widthArguments.getInt("width") : -1.0f;
        if (requestedWidth <= 130.0f) {
            requestedWidth = 130.0f;
        }
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getSystem().displayMetrics");
        // Converts to pixels with density floored at 1. For example, width 200 at density 2.75
        // gives 550 px, and a missing width gives 130 * 2.75 = 357 px after truncation.
        int width = (int) (requestedWidth * Math.max(1.0f, displayMetrics.density));
        Bundle heightArguments = getArguments();
        float requestedHeight = heightArguments != null ? (float) heightArguments.getInt("height") : -1.0f;
        // Height follows the same rule with a floor of 50, so before scaling the box is never
        // smaller than 130 by 50.
        if (requestedHeight <= 50.0f) {
            requestedHeight = 50.0f;
        }
        DisplayMetrics displayMetrics2 = Resources.getSystem().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics2, "getSystem().displayMetrics");
        int height = (int) (requestedHeight * Math.max(1.0f, displayMetrics2.density));
        VKPlaceholderView vKPlaceholderView = this.captchaImage;
        // Changes the existing layout params in place; nothing happens if the view or its params
        // are missing.
        ViewGroup.LayoutParams layoutParams2 = vKPlaceholderView != null ? vKPlaceholderView.getLayoutParams() : null;
        if (layoutParams2 != null) {
            layoutParams2.width = width;
        }
        VKPlaceholderView vKPlaceholderView2 = this.captchaImage;
        ViewGroup.LayoutParams layoutParams3 = vKPlaceholderView2 != null ? vKPlaceholderView2.getLayoutParams() : null;
        if (layoutParams3 != null) {
            layoutParams3.height = height;
        }
        ImageTarget<View> factory = SuperappServices.getSuperappImage().getLoadingView();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The loader's view goes into the captcha placeholder, and the same loader later shows the
        // URL.
        ImageLoader<ImageView> imageLoader = ((GlideImageProvider) (Object) factory).createLoader(context);
        VKPlaceholderView vKPlaceholderView3 = this.captchaImage;
        if (vKPlaceholderView3 != null) {
            vKPlaceholderView3.a(((ImageHolder) imageLoader).getView());
        }
        EditText editText = this.codeInput;
        if (editText != null) {
            editText.requestFocus();
        }
        EditText editText2 = this.codeInput;
        if (editText2 != null) {
            // Keeps the submit button's enabled state in step with the input on every text change.
            editText2.addTextChangedListener(new EmptyTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Intrinsics.checkNotNullParameter(s, "s");
                    VkLoadingButton vkLoadingButton = CaptchaDialogFragment.this.submitButton;
                    if (vkLoadingButton != null) {
                        vkLoadingButton.setEnabled(HashUtils.hasText(s));
                    }
                }
            });
        }
        EditText editText3 = this.codeInput;
        if (editText3 != null) {
            editText3.setOnEditorActionListener(new EditorActionHandler(this));
        }
        VkLoadingButton vkLoadingButton = this.submitButton;
        // The watcher fires only on changes, so the initial enabled state is set here from the
        // current text.
        if (vkLoadingButton != null) {
            EditText editText4 = this.codeInput;
            vkLoadingButton.setEnabled(HashUtils.hasText(editText4 != null ? editText4.getText() : null));
        }
        VkLoadingButton vkLoadingButton2 = this.submitButton;
        if (vkLoadingButton2 != null) {
            vkLoadingButton2.setOnClickListener(new ViewClickHandler(this));
        }
        Bundle urlArguments = getArguments();
        // Without arguments the URL is null, and it is still passed to showUrl.
        if (urlArguments != null) {
            url = urlArguments.getString("url");
        } else {
            url = null;
        }
        Context viewContext = inflate.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
        // Rounded corners of 12 and a border color resolved from the vk_image_border theme
        // attribute of the view's context.
        ImageLoader.ImageParams imageParams = new ImageLoader.ImageParams(0.0f, new ImageLoader.CornerRadii(12.0f), false, null, 0, null, null, null, null, 2.0f, ContextUtilsKt.resolveColorAttr(viewContext, ru.pelraro.mailnews.R.attr.vk_image_border), null, false, 6653);
        ((GlideImageFactory) imageLoader).showUrl(url, imageParams);
        // The base class builds the dialog around the content set earlier by setContent.
        return super.onCreateDialog(bundle);
    }
}
