/*
 * Maps a throwable to a VkError holding the text to show plus isToast, isUnknown and shouldSkip
 * flags. Network failures are tested first and become a toast. An ApiException gets a message that
 * ends with a period and is followed by a code suffix. Anything else becomes an unknown local
 * error built from its class name and message.
 */
package app.phone;

import android.content.Context;

import androidx.fragment.app.y_2;

import java.io.IOException;

import api.ApiException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import text.StringConcat;
import strings.StringConcat2;
import regex.r_2;

import ru.pelraro.mailnews.R;

public final class ErrorMapper {

    /**
     * Immutable result of toVkError; equals and hashCode use all four fields, so two mappings of
     * the same error compare equal.
     */
    public static final class VkError {
        public final boolean isToast;
        public final boolean isUnknown;
        public final boolean shouldSkip;
        public final String text;

        public int hashCode() {
            // Text comes first, then isToast, isUnknown and shouldSkip as 1 or 0, multiplying by
            // 31 before each addition; e.g. a text hash of 5 with only isToast true gives
            // ((5*31+1)*31+0)*31+0 = 149916.
            int hash = ((this.text.hashCode() * 31) + (this.isToast ? 1 : 0)) * 31;
            int hashCode = this.isUnknown ? 1 : 0;
            return ((hash + hashCode) * 31) + (this.shouldSkip ? 1 : 0);
        }

        public String toString() {
            return "VkError(text=" + this.text + ", isToast=" + this.isToast + ", isUnknown=" + this.isUnknown + ", shouldSkip=" + this.shouldSkip + ')';
        }

        public VkError(String text, boolean isToast, boolean isUnknown, boolean shouldSkip) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.isToast = isToast;
            this.isUnknown = isUnknown;
            this.shouldSkip = shouldSkip;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VkError)) {
                return false;
            }
            VkError vkError = (VkError) other;
            if (!Intrinsics.areEqual(this.text, vkError.text)) {
                return false;
            }
            if (this.isToast != vkError.isToast) {
                return false;
            }
            if (this.isUnknown != vkError.isUnknown) {
                return false;
            }
            if (this.shouldSkip != vkError.shouldSkip) {
                return false;
            }
            return true;
        }
    }

    public static final VkError toVkError(Context context, Throwable th) {
        String str;
        boolean isUnknown;
        boolean shouldSkip;
        String errorDescription;
        Intrinsics.checkNotNullParameter(context, "context");
        // Checked before the ApiException branch, so an ApiException with code -1 takes the
        // network path and gets no code suffix.
        if (isNetworkError(th)) {
            String string = context.getString(R.string.vk_auth_load_network_error);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_auth_load_network_error)");
            return new VkError(string, true, false, false);
        }
        if (th instanceof ApiException) {
            ApiException api = (ApiException) th;
            str = api.errorMessage;
            if (api.hasUserMessage) {
                str = api.errorMessage;
                isUnknown = false;
                shouldSkip = false;
            } else if (api.code == 14) {
                str = context.getString(R.string.vk_captcha_code);
                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.vk_captcha_code)");
                isUnknown = false;
                shouldSkip = true;
            } else {
                // A null or whitespace-only message falls back to the generic unknown-API text and
                // marks the error unknown.
                if (str == null || StringsKt.isBlank(str)) {
                    str = context.getString(R.string.vk_auth_unknown_api_error);
                    Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.stri…k_auth_unknown_api_error)");
                    isUnknown = true;
                } else {
                    isUnknown = false;
                }
                shouldSkip = false;
            }
            errorDescription = context.getString(R.string.vk_auth_error_code_suffix, String.valueOf(api.code));
            Intrinsics.checkNotNullExpressionValue(errorDescription, "context.getString(R.stri…x, error.code.toString())");
            // A period is appended through StringConcat.concat unless r_2.a0 returns true for str
            // and '.'; the result, a space and the suffix holding String.valueOf(api.code) are
            // then joined.
            String message = StringConcat2.concat(!r_2.a0(str, '.', false, 2) ? StringConcat.concat(str, ".") : str, " ", errorDescription);
            return new VkError(message, false, isUnknown, shouldSkip);
        }
        Class<?> cls = th.getClass();
        // The simple class name, the message and parentheses go through y_2.a and fill the
        // local-error resource; the result is never a toast and is always marked unknown.
        str = context.getString(R.string.vk_auth_unknown_local_error, y_2.a(cls.getSimpleName(), " (", th.getMessage(), ")"));
        Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.stri…_error, errorDescription)");
        return new VkError(str, false, true, false);
    }

    /**
     * True for any IOException and for an ApiException whose code is -1; a null throwable gives
     * false.
     */
    public static final boolean isNetworkError(Throwable th) {
        return th instanceof IOException ? true : (th instanceof ApiException) && ((ApiException) th).code == -1;
    }
}
