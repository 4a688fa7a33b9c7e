/*
 * Single function reference with two unrelated behaviours chosen by variant. Variant 0 treats the
 * receiver as a Logger2 and returns its String argument unchanged. Any other variant treats the
 * receiver as a VkBrowserActivity and finishes it when given a Reply. The receiver type must match
 * the variant, or the cast in invoke throws ClassCastException.
 */
package app.logging;

import android.app.Activity;

import com.vk.superapp.browser.ui.VkBrowserActivity;

import io.Reply;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LogRouter extends FunctionReferenceImpl implements Function1 {
    // 0 returns the string unchanged, any other value finishes the browser activity
    public final int variant;

    public LogRouter(Object receiver, int variant) {
        super(1, receiver, Logger2.class, "id", "id(Ljava/lang/String;)Ljava/lang/String;", 0);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    String s = (String) obj;
                    Intrinsics.checkNotNullParameter(s, "p0");
                    Objects.requireNonNull((Logger2) this.receiver);
                    return s;
                }
            default:
                {
                    // The Reply is only null-checked; its content does not change the outcome.
                    Intrinsics.checkNotNullParameter((Reply) obj, "p0");
                    Activity activity = (VkBrowserActivity) this.receiver;
                    Objects.requireNonNull(activity);
                    activity.finish();
                    return Unit.INSTANCE;
                }
        }
    }
}
