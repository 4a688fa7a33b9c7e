/*
 * Binds an HTML text with clickable links to a TextView and routes link clicks by their value. The
 * constructor builds a ClickableLinksHelper, attaches it to the view and only then sets the text,
 * because the helper ignores text until a view is attached. The click handler it passes sends
 * "service_terms" to presenter.openTerms, "service_policy" to presenter.openPolicy, and any other
 * string to an IframeSettings taken from linkLoader.
 */
package app.dormelix;

import android.content.Context;
import android.widget.TextView;

import app.auth.IframeSettings;

import config.AuthConfig;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.HashUtils;

public final class DormeLixBinder {
    /**
     * Application context from the view, used for the string resource and for building
     * IframeSettings.
     */
    public final Context appContext;

    public final DormeLixPresenter presenter;

    /**
     * Optional. When it is set and returns non-null, its result replaces the default resource
     * text.
     */
    public Function1<? super String, String> textTransformer;

    public DormeLixBinder(DormeLixPresenter presenter, TextView dormeLixView, String buttonText,
                            boolean underlined, int linkColor, Function1<? super String, String> textTransformer) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(dormeLixView, "dormeLixView");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        this.presenter = presenter;
        this.textTransformer = textTransformer;
        this.appContext = dormeLixView.getContext().getApplicationContext();
        final class LinkLoaderFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Context appContext = DormeLixBinder.this.appContext;
                Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
                return new IframeSettings(appContext);
            }

            public LinkLoaderFactory() {
                super(0);
            }
        }
        // The factory builds IframeSettings from appContext. The handler below asks linkLoader for
        // it only for strings other than the two service keys.
        this.linkLoader = HashUtils.lazy(new LinkLoaderFactory());
        AuthConfig instance = AuthConfig.INSTANCE;

        final class LinkClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // The keys are compared exactly. Anything else, including a full URL, is passed to
                // openUrl.
                if (Intrinsics.areEqual(str, "service_terms")) {
                    DormeLixBinder.this.presenter.openTerms();
                } else if (Intrinsics.areEqual(str, "service_policy")) {
                    DormeLixBinder.this.presenter.openPolicy();
                } else {
                    ((IframeSettings) DormeLixBinder.this.linkLoader.getValue()).openUrl(str);
                }
                return Unit.INSTANCE;
            }

            public LinkClickHandler() {
                super(1);
            }
        }

        // The click handler becomes the helper's URL listener. The pressed color is fixed here,
        // while underline and link color come from the caller.
        this.linkifier = new ClickableLinksHelper(underlined, linkColor, -16777216, new LinkClickHandler());
        this.linkifier.attachTo(dormeLixView);
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Function1<? super String, String> transformer = this.textTransformer;
        String s;
        // Falls back to the resource text when there is no transformer or when it returns null.
        // Example: with no transformer and buttonText "Continue", the resource string is formatted
        // with "Continue" as its argument.
        if (transformer == null || (s = transformer.invoke(buttonText)) == null) {
            String string = appContext.getString(ru.pelraro.mailnews.R.string.vk_auth_sign_up_terms_new, buttonText);
            Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(baseText, buttonText)");
            s = string;
        }
        // This must follow attachTo above, or setHtmlText would find no view and drop the text.
        this.linkifier.setHtmlText(s);
    }

    // Arguments whose bit is set in mask take their default values; the transformer is always null here.
    public DormeLixBinder(DormeLixPresenter presenter, TextView dormeLixView, String buttonText,
                            boolean underlined, int linkColor, Function1 textTransformer, int mask) {
        // Example: mask 0x1C gives an empty buttonText, underlined links and linkColor 0, which
        // leaves the span's default color.
        this(presenter, dormeLixView, (mask & 4) != 0 ? "" : buttonText, (mask & 8) != 0 ? true : underlined,
                (mask & 0x10) != 0 ? 0 : linkColor, null);
    }

    public final Lazy linkLoader;
    /**
     * Kept for the binder's lifetime and holds the attached TextView.
     */
    public final ClickableLinksHelper linkifier;
}
