/*
 * Android fragment that serves as the view side of the email-creation screen. It binds its widgets
 * in onViewCreated, exposes username text changes and ads checkbox changes as observables, and
 * applies the state pushed to it by EmailEntryPresenter, which it creates from the
 * "emailRequiredData" argument. The presenter is attached only at the end of onViewCreated, after
 * every widget field is set, so its render calls find bound views. Almost every method reads a
 * widget field and throws an uninitialized-property exception naming that widget while the field
 * is still null, so these methods must not run before onViewCreated.
 */
package email.entry;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.auth.ui.VkLoadingButton;

import app.auth.data.EmailRequiredData;
import app.auth.flow.AuthBaseFragment;
import app.auth.flow.AuthPresenter;
import app.phone.ViewUtils;
import app.rx.CheckedChangesObservable;
import textevents.UserInfo;
import auth.AuthScreen;
import app.ui4.ViewUtilsKt;
import app.views.ViewExtensions;

import jr.j_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class EmailEntryFragment extends AuthBaseFragment implements EmailEntryView {
    public static final int DEFAULT_INDEX = 0;

    /**
     * These widget fields are assigned in onViewCreated and are not cleared afterwards; before
     * that they are null.
     */
    public EditText usernameInput;
    public View inputContainer;
    public RecyclerView suggestsList;
    public TextView domainText;
    public TextView errorText;
    public View adsContainer;
    public CheckBox adsCheckbox;
    /**
     * Built in onViewCreated around the presenter, which supplies the suggestion data.
     */
    public SuggestsAdapter suggestsAdapter;
    /**
     * One instance lives as long as the fragment; it is added to the suggestions list in
     * onViewCreated and removed in onDestroyView.
     */
    public final SuggestSpacingDecoration suggestsDecoration = new SuggestSpacingDecoration();
    public final View.OnFocusChangeListener usernameFocusListener = new UsernameFocusListener(this);

    @Override
    public void renderInputStatus(AdsSlots inputStatus) {
        int background;
        Intrinsics.checkNotNullParameter(inputStatus, "inputStatus");
        // Background priority: an error wins, then focus on an enabled field, otherwise the plain
        // background. For example, an error with focused true still gives the error background,
        // and focused true with disabled true gives the plain one.
        if (inputStatus.error != null) {
            background = R.drawable.vk_auth_bg_edittext_error;
        } else if (inputStatus.focused && !inputStatus.disabled) {
            background = R.drawable.vk_auth_bg_edittext_focused;
        } else {
            background = R.drawable.vk_auth_bg_edittext;
        }
        View view = inputContainer;
        if (view != null) {
            view.setBackgroundResource(background);
            TextView textView = errorText;
            if (textView != null) {
                ViewExtensions.setErrorText(textView, inputStatus.error);
                EditText editText = usernameInput;
                if (editText != null) {
                    // The input, its container and the domain label are enabled or disabled
                    // together from the same disabled flag.
                    editText.setEnabled(!inputStatus.disabled);
                    View view2 = inputContainer;
                    if (view2 != null) {
                        view2.setEnabled(!inputStatus.disabled);
                        TextView textView2 = domainText;
                        if (textView2 != null) {
                            textView2.setEnabled(!inputStatus.disabled);
                            EditText editText2 = usernameInput;
                            if (editText2 != null) {
                                // Disabled input and domain text are dimmed to 40% opacity and
                                // restored to full opacity otherwise.
                                editText2.setAlpha(inputStatus.disabled ? 0.4f : 1.0f);
                                TextView textView3 = domainText;
                                if (textView3 != null) {
                                    textView3.setAlpha(inputStatus.disabled ? 0.4f : 1.0f);
                                    return;
                                }
                                // Each nested null check guards one widget, and the first unbound
                                // widget reached decides which name the exception reports.
                                Intrinsics.throwUninitializedPropertyAccessException("tvDomain");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("etUsername");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tvDomain");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("inputContainer");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("etUsername");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvError");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inputContainer");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each lookup is checked for null, so a layout that lacks one of these ids fails here
        // instead of at first use.
        View viewById = view.findViewById(R.id.vk_enter_email_fragment_input_container);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.v\u2026fragment_input_container)");
        this.inputContainer = viewById;
        View viewById2 = view.findViewById(R.id.vk_enter_email_fragment_username);
        Intrinsics.checkNotNullExpressionValue(viewById2, "view.findViewById(R.id.v\u2026_email_fragment_username)");
        this.usernameInput = (EditText) viewById2;
        View viewById3 = view.findViewById(R.id.vk_enter_email_fragment_suggests);
        Intrinsics.checkNotNullExpressionValue(viewById3, "view.findViewById(R.id.v\u2026_email_fragment_suggests)");
        this.suggestsList = (RecyclerView) viewById3;
        View viewById4 = view.findViewById(R.id.vk_enter_email_fragment_domain);
        Intrinsics.checkNotNullExpressionValue(viewById4, "view.findViewById(R.id.v\u2026er_email_fragment_domain)");
        this.domainText = (TextView) viewById4;
        View viewById5 = view.findViewById(R.id.vk_enter_email_fragment_error);
        Intrinsics.checkNotNullExpressionValue(viewById5, "view.findViewById(R.id.v\u2026ter_email_fragment_error)");
        this.errorText = (TextView) viewById5;
        View viewById6 = view.findViewById(R.id.vk_enter_email_fragment_ads_container);
        Intrinsics.checkNotNullExpressionValue(viewById6, "view.findViewById(R.id.v\u2026l_fragment_ads_container)");
        this.adsContainer = viewById6;
        View viewById7 = view.findViewById(R.id.vk_enter_email_fragment_ads_checkbox);
        Intrinsics.checkNotNullExpressionValue(viewById7, "view.findViewById(R.id.v\u2026il_fragment_ads_checkbox)");
        this.adsCheckbox = (CheckBox) viewById7;
        // The adapter takes the presenter as its data source, so the presenter must already exist
        // at this point.
        this.suggestsAdapter = new SuggestsAdapter((EmailEntryPresenterContract) getPresenter());
        RecyclerView recyclerView = this.suggestsList;
        if (recyclerView != null) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so suggestions form a single row
            // that scrolls sideways.
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
            RecyclerView recyclerView2 = this.suggestsList;
            if (recyclerView2 != null) {
                SuggestsAdapter suggestsAdapter = this.suggestsAdapter;
                if (suggestsAdapter != null) {
                    recyclerView2.setAdapter(suggestsAdapter);
                    RecyclerView recyclerView3 = this.suggestsList;
                    if (recyclerView3 != null) {
                        SuggestSpacingDecoration decoration = this.suggestsDecoration;
                        // Index -1 appends the decoration after any that are already present.
                        recyclerView3.addItemDecoration(decoration, -1);
                        EditText editText = usernameInput;
                        if (editText != null) {
                            editText.setOnFocusChangeListener(usernameFocusListener);
                            VkLoadingButton continueButton = getContinueButton();
                            if (continueButton != null) {
                                // Continue clicks go through a debounced listener and are
                                // forwarded to the presenter's onContinueClick; if the button is
                                // absent, no click handling is set.
                                ViewUtilsKt.setDebouncedClickListener(continueButton, new rs.l_2<View, kotlin.Unit>() {
                                    @Override
                                    public kotlin.Unit b(View it) {
                                        ((EmailEntryPresenterContract) getPresenter()).onContinueClick();
                                        return kotlin.Unit.INSTANCE;
                                    }
                                });
                            }
                            ((EmailEntryPresenterContract) getPresenter()).attachView(this);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("etUsername");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rvSuggests");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("suggestsAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rvSuggests");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rvSuggests");
        throw null;
    }

    @Override
    public void refreshSuggests() {
        SuggestsAdapter adapter = this.suggestsAdapter;
        if (adapter != null) {
            // Redraws the whole list, because the adapter reads its data from the presenter and no
            // changed positions are known here.
            adapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("suggestsAdapter");
        throw null;
    }

    @Override
    public j_2<Boolean> getAdsCheckedChanges() {
        CheckBox checkBox = adsCheckbox;
        if (checkBox != null) {
            // Returns a new observable on each call, bound to this fragment's checkbox.
            return new CheckedChangesObservable(checkBox);
        }
        Intrinsics.throwUninitializedPropertyAccessException("cbAds");
        throw null;
    }

    @Override
    public AuthPresenter createPresenter(Bundle bundle) {
        // requireArguments throws if the fragment has no arguments, and checkNotNull throws if the
        // "emailRequiredData" entry is missing, so the screen cannot start without that
        // Parcelable. The saved-state bundle is passed to the presenter unchanged.
        Parcelable parcelable = requireArguments().getParcelable("emailRequiredData");
        Intrinsics.checkNotNull(parcelable);
        EmailRequiredData requiredData = (EmailRequiredData) parcelable;
        return new EmailEntryPresenter(bundle, requiredData);
    }

    @Override
    public void setAdsVisible(boolean visible) {
        View view = adsContainer;
        if (view != null) {
            // Switches the ads block between visible and gone.
            ViewUtilsKt.setVisibleOrGone(view, visible);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adsContainer");
            throw null;
        }
    }

    @Override
    public AuthScreen getScreen() {
        // Identifies this screen to the auth flow as the mail-creation step.
        return AuthScreen.VK_MAIL_CREATE;
    }

    @Override
    public void setAdsChecked(boolean checked) {
        CheckBox checkBox = adsCheckbox;
        if (checkBox != null) {
            checkBox.setChecked(checked);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cbAds");
            throw null;
        }
    }

    @Override
    public void hideKeyboard() {
        EditText editText = this.usernameInput;
        if (editText != null) {
            ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etUsername");
            throw null;
        }
    }

    @Override
    public void setDomain(String domain) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        TextView textView = domainText;
        if (textView != null) {
            textView.setText(domain);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvDomain");
            throw null;
        }
    }

    @Override
    public j_2<UserInfo> getUsernameChanges() {
        EditText editText = usernameInput;
        if (editText != null) {
            // Emits the username field's text changes, which EmailCreateConsumer type 2 consumes
            // as UserInfo values.
            return ViewExtensions.textChanges(editText);
        }
        Intrinsics.throwUninitializedPropertyAccessException("etUsername");
        throw null;
    }

    @Override
    public void setUsername(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        EditText editText = usernameInput;
        if (editText != null) {
            editText.setText(username);
            EditText editText2 = usernameInput;
            if (editText2 != null) {
                // Moves the cursor to the end of the new text, e.g. index 3 for "abc".
                editText2.setSelection(username.length());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etUsername");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etUsername");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflateContentView(inflater, container, R.layout.vk_enter_email_fragment);
    }

    @Override
    public void setContinueButtonEnabled(boolean enabled) {
        View continueButton = getContinueButton();
        // A missing continue button is skipped without an error, unlike the widget fields.
        if (continueButton != null) {
            continueButton.setEnabled(enabled);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EditText editText = this.usernameInput;
        if (editText != null) {
            // Detaches the fragment-wide focus listener and spacing decoration from the old views.
            editText.setOnFocusChangeListener(null);
            RecyclerView recyclerView = this.suggestsList;
            if (recyclerView != null) {
                recyclerView.removeItemDecoration(this.suggestsDecoration);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rvSuggests");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etUsername");
        throw null;
    }

    @Override
    public void setContentEnabled(boolean enabled) {
        View view = inputContainer;
        if (view != null) {
            // Only the container and the continue button are toggled here; the EditText and domain
            // label keep the enabled state that renderInputStatus gives them.
            view.setEnabled(enabled);
            View continueButton = getContinueButton();
            if (continueButton != null) {
                continueButton.setEnabled(enabled);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inputContainer");
            throw null;
        }
    }
}
