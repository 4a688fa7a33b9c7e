/*
 * Adapts ApiText task events to RxJava consumers: the integer kind picks whether a value is
 * treated as a subscription, a failure, an auth response or an error to show. Every kind stores
 * the same ApiText owner, and accept casts the value to the type that kind expects.
 */
package app.auth.flow;

import android.content.Context;

import com.vk.auth.main.b_2$a_2$a;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

import app.phone.ErrorMapper;

import io.reactivex.functions.Consumer;

import auth4.AuthResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements Consumer {
    public final int kind;
    public final ApiText owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ApiText.onTaskSubscribed(this.owner, (Disposable) obj);
                return;
            case 1:
                ApiText.onTaskFailed(this.owner, (Throwable) obj);
                return;
            case 2:
                ApiText presenter = this.owner;
                AuthResponse response = (AuthResponse) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // The response itself is not read; this branch only requires the auth delegate to
                // be non-null and throws NullPointerException otherwise.
                Objects.requireNonNull(presenter.getAuthDelegate());
                return;
            case 3:
                ApiText form = this.owner;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(form, "this$0");
                com.vk.auth.main.b_2 delegate = form.getAuthDelegate();
                Intrinsics.checkNotNullExpressionValue(error, "it");
                // Casts the delegate to its nested type and fails on null, so a delegate of
                // another class throws ClassCastException.
                Objects.requireNonNull((b_2$a_2$a) delegate);
                return;
            default:
                ApiText screen = this.owner;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                AuthView viewState = screen.getView();
                // With no view attached the error is dropped; otherwise it is mapped to a
                // displayable error using the screen's context.
                if (viewState != null) {
                    Context context = screen.getContext();
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    viewState.showError(ErrorMapper.toVkError(context, throwable));
                }
                return;
        }
    }

    public ErrorConsumer(ApiText presenter, int i) {
        this.kind = i;
        // Every branch stores the same owner, so only kind changes behavior; kind 0 and any value
        // above 3 share the default assignment.
        switch (i) {
            case 1:
                this.owner = presenter;
                return;
            case 2:
                this.owner = presenter;
                return;
            case 3:
                this.owner = presenter;
                return;
            default:
                this.owner = presenter;
                return;
        }
    }
}
