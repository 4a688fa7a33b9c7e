/*
 * Packages a deferred action with the object it acts on and one argument, so it can be passed
 * around as a Kotlin no-argument function. Each constructor records a fixed kind code along with
 * the target and the argument. invoke switches on that code, casts both fields back to the types
 * that constructor took, and runs the matching step. Every branch returns Unit.INSTANCE.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import auth4.AuthCredentials;
import auth4.VkUser;
import analytics4.Analytics;
import app.auth.UserEntries;
import com.vk.auth.avatarpicker.AuthAvatarPickerActivity;
import com.vk.dto.common.id.UserId;
import com.vk.superapp.browser.internal.ui.ixdanor.VkIxdaNorActivity;
import app.leaderboard.AppsGroupsContainer;
import events.AuthEvent;
import auth.exchange.ExchangeUsersPresenter;
import auth.exchange.ExchangeUsersView;
import auth.exchange.ExchangeUsersFragment;
import fastlogin.FastLoginPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dormelix.ClickableLinksHelper;
import userlist.UsersPresenter;
import userlist.UsersView;

import java.util.Objects;

/*
 * No-argument callback; {@code kind} selects the action run on {@code target} with {@code arg}.
 */
public final class ActionThunk extends Lambda implements Function0 {
    /**
     * The constructors set this only to a value from 0 to 5, and it never changes afterwards. Any
     * value outside 0 to 4 falls to the default branch, and only the VkIxdaNorActivity constructor
     * produces one.
     */
    public final int kind;

    /**
     * Its runtime type must match the cast in the branch for kind, otherwise invoke throws
     * ClassCastException.
     */
    public final Object target;
    public final Object arg;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AuthAvatarPickerActivity) this.target).startActivityForResult((Intent) this.arg, 3);
                return Unit.INSTANCE;
            case 1:
                // Selects the given user, refreshes the list, and shows the list again only when
                // more than one user remains. With one user or none the view is not updated, and a
                // null view skips the update.
                ExchangeUsersPresenter presenter = ExchangeUsersFragment.getPresenter((ExchangeUsersFragment) this.target);
                VkUser user = (VkUser) this.arg;
                Objects.requireNonNull(presenter);
                Intrinsics.checkNotNullParameter(user, "user");
                UserEntries entries = presenter.getUserEntries();
                Context context = presenter.getContext();
                UserId id = user.id;
                ((UserEntries.Selection.Default) entries).select(context, id);
                UsersPresenter.DefaultImpls.refresh(presenter, false, 1, null);
                if (presenter.users.size() > 1) {
                    UsersView view = (ExchangeUsersView) presenter.getView();
                    if (view != null) {
                        view.showUsers(presenter.users, 0);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // A span whose URL is null is ignored. Otherwise the URL is passed to the helper's
                // urlClickListener.
                if (((URLSpan) this.target).getURL() != null) {
                    ClickableLinksHelper clickableLinksHelper = (ClickableLinksHelper) this.arg;
                    URLSpan urlSpan = (URLSpan) this.target;
                    Function1<String, Unit> function1 = clickableLinksHelper.urlClickListener;
                    String url = urlSpan.getURL();
                    Intrinsics.checkNotNullExpressionValue(url, "urlSpan.url");
                    function1.invoke(url);
                }
                return Unit.INSTANCE;
            case 3:
                FastLoginPresenter fastLoginPresenter = (FastLoginPresenter) this.target;
                AuthCredentials authCredentials = (AuthCredentials) this.arg;
                Objects.requireNonNull(fastLoginPresenter);
                // The agreement event is tracked first. The username then fills the login field,
                // or the phone field without a code when not in login mode. The password is kept
                // on the presenter and never put in the view.
                Analytics.INSTANCE.track(AuthEvent.AuthEventType.SMART_LOCK_USE_AGREED, null);
                if (fastLoginPresenter.isLoginMode) {
                    fastLoginPresenter.view.setLogin(authCredentials.username);
                } else {
                    fastLoginPresenter.view.setPhoneWithoutCode(authCredentials.username);
                }
                fastLoginPresenter.password = authCredentials.password;
                return Unit.INSTANCE;
            case 4:
                // Tears the WebView down. The named JavaScript interface is removed, the cache is
                // cleared including disk files, and both clients are replaced. destroy comes last
                // because a WebView must not be used after it.
                WebView webView = (WebView) this.target;
                webView.removeJavascriptInterface((String) this.arg);
                webView.clearCache(true);
                webView.setWebViewClient(new WebViewClient());
                webView.setWebChromeClient(null);
                webView.destroy();
                return Unit.INSTANCE;
            default:
                ((VkIxdaNorActivity) this.target).returnPickedGroup(((AppsGroupsContainer) this.arg).group, false);
                return Unit.INSTANCE;
        }
    }

    /**
     * Each constructor passes arity 0 to Lambda and fixes kind from its parameter types. For
     * example, this one sets 2, the URL-span branch.
     */
    public ActionThunk(URLSpan urlSpan, ClickableLinksHelper clickableLinksHelper) {
        super(0);
        this.kind = 2;
        this.target = urlSpan;
        this.arg = clickableLinksHelper;
    }

    public ActionThunk(WebView webView, String str) {
        super(0);
        this.kind = 4;
        this.target = webView;
        this.arg = str;
    }

    public ActionThunk(AuthAvatarPickerActivity authAvatarPickerActivity, Intent intent) {
        super(0);
        this.kind = 0;
        this.target = authAvatarPickerActivity;
        this.arg = intent;
    }

    public ActionThunk(VkIxdaNorActivity vkIxdaNorActivity, AppsGroupsContainer groupsContainer) {
        super(0);
        this.kind = 5;
        this.target = vkIxdaNorActivity;
        this.arg = groupsContainer;
    }

    public ActionThunk(FastLoginPresenter fastLoginPresenter, AuthCredentials authCredentials) {
        super(0);
        this.kind = 3;
        this.target = fastLoginPresenter;
        this.arg = authCredentials;
    }

    public ActionThunk(ExchangeUsersFragment exchangeUsersFragment, VkUser vkUser) {
        super(0);
        this.kind = 1;
        this.target = exchangeUsersFragment;
        this.arg = vkUser;
    }
}
