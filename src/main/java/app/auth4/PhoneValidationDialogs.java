package app.auth4;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import app.auth.AuthListener;
import app.auth.AuthManager;
import app.auth.config.AuthConfigHolder;
import app.bottomsheet.BottomSheetBase;
import app.phonevalidation.ActivityValidationView;
import app.phonevalidation.PhoneCheckConsumer;
import app.phonevalidation.PhoneValidationPresenter;

import auth4.ValidatePhoneCheckResponse;

import io.reactivex.disposables.CompositeDisposable;

import functions.Function1;
import functions.Function2;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;

import ru.pelraro.mailnews.R;

import ui.actions.DismissListener;

/**
 * Phone validation run over an activity from outside the sign-in screens (a validate_phone link,
 * a mini app's VALIDATE_PHONE request): a PhoneValidationPresenter with the activity as its view,
 * routed by the configured auth router; its outcome goes to every AuthListener's onExit. The
 * returned disposable cancels the validation's requests.
 */
public final class PhoneValidationDialogs {

    /** The bottom sheets one validation shows; each leaves the set when dismissed (DismissListener). */
    public static final class Host {
        /** 1 leaves a dismissed sheet in the set. */
        public final int mode;
        public final Set<BottomSheetBase> dialogs = new LinkedHashSet<>();

        public Host(int mode) {
            this.mode = mode;
        }

        /** Shows the sheet the presenter built, under tag. */
        public void show(Object builder, String tag) {
            Ref.ObjectRef<BottomSheetBase> sheet = new Ref.ObjectRef<>();
            sheet.element = ((BottomSheetBase.Config) builder).show(tag);
            dialogs.add(sheet.element);
            sheet.element.setOnDismissListener(new DismissListener(sheet, this));
        }
    }

    /** Asks the server for the phone's state (action calls requestValidation) and goes on from its answer. */
    public static CompositeDisposable verifyUserPhone(FragmentActivity activity, String verifyMessage, boolean withView,
            Function1 action) {
        PhoneValidationPresenter presenter = start(activity, verifyMessage);
        action.invoke(presenter);
        return presenter.disposables;
    }

    /**
     * Goes on from a phone check the caller already has (its status picks the step); errors are shown
     * when withView. isAuth and onDone have no use here; mask is the default-argument mask of the
     * callers' form.
     */
    public static CompositeDisposable show(PhoneValidationDialogs dialogs, FragmentActivity activity,
            ValidatePhoneCheckResponse response, boolean withView, boolean isAuth, Object onDone, int mask) {
        PhoneValidationPresenter presenter = start(activity,
                activity.getString(R.string.vk_service_validation_confirmation_subtitle));
        new PhoneCheckConsumer(presenter, withView).accept(response);
        return presenter.disposables;
    }

    private static PhoneValidationPresenter start(FragmentActivity activity, CharSequence verifyMessage) {
        final Host host = new Host(0);
        PhoneValidationPresenter presenter = new PhoneValidationPresenter(
                AuthConfigHolder.config.authRouterFactory.create(activity),
                new CompositeDisposable(),
                new Function1<AuthExitReason, Unit>() {
                    @Override
                    public Unit invoke(final AuthExitReason reason) {
                        AuthManager.INSTANCE.notifyListeners(new Function1<AuthListener, Unit>() {
                            @Override
                            public Unit invoke(AuthListener listener) {
                                listener.onExit(reason);
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
        presenter.view = new ActivityValidationView(activity, presenter, verifyMessage, new Function2<Object, String, Unit>() {
            @Override
            public Unit invoke(Object builder, String tag) {
                host.show(builder, tag);
                return Unit.INSTANCE;
            }
        });
        return presenter;
    }
}
