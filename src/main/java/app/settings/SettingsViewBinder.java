/*
 * Builds the settings screen's view binding. It inflates fragment_settings with no parent, fetches
 * each required child with z0_2.h and treats a null result as a missing view. The checks are
 * nested in a fixed order, so when several views are absent only the first is reported, as a
 * NullPointerException carrying its resource name. The two included layouts, loginPreviewInclude
 * and mailIdPassportView, are searched inside themselves and wrapped in ConstraintBinding and
 * NewsLargeItemBinding. A miss inside one of them throws at once using that layout's resources,
 * while top-level misses record an id and leave the labeled block for one shared throw.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vk.auth.passport.VkPassportView;

import app.ui.binding.NewsLargeItemBinding;
import k9.z0_2;
import ui.binding.ConstraintBinding;
import ui.binding.SettingsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.view.TitleSubtitleView;

public final class SettingsViewBinder extends Lambda<SettingsBinding> implements Function1<LayoutInflater, SettingsBinding> {

    /**
     * Holds no state, so this single instance serves every SettingsFragment.
     */
    public static final SettingsViewBinder INSTANCE = new SettingsViewBinder();

    public SettingsViewBinder() {
        super(1);
    }

    @Override
    public SettingsBinding invoke(LayoutInflater inflater) {
        // With a null root and attachToRoot false, the inflated root comes back unattached and its
        // XML layout parameters are not applied here.
        View layout = inflater.inflate(R.layout.fragment_settings, null, false);
        TextView authTitle = (TextView) z0_2.h(layout, R.id.authTitle);
        // Starts as the id of settingsReview because that miss is the only path that breaks out
        // without assigning it; every other top-level miss overwrites it first.
        int emptyStateTitle = R.id.settingsReview;
        // Leaving this block means a required view of the root layout is missing
        missing:
        {
            // Any top-level miss either falls off the end of this block or breaks out of it, and
            // both lead to the shared throw below; only a complete set of views returns.
            if (authTitle != null) {
                TextView homescreenWidgetSettings = (TextView) z0_2.h(layout, R.id.homescreenWidgetSettings);
                if (homescreenWidgetSettings != null) {
                    // An included layout; its children are searched within it rather than from the
                    // root.
                    View loginPreviewInclude = z0_2.h(layout, R.id.loginPreviewInclude);
                    if (loginPreviewInclude != null) {
                        // previewId is set to the next child's id before each lookup, so when that
                        // lookup yields null the id already names the view the sub-layout throw
                        // will report.
                        int previewId = R.id.description;
                        AppCompatTextView description = (AppCompatTextView) z0_2.h(loginPreviewInclude, R.id.description);
                        if (description != null) {
                            // The include itself must be a ConstraintLayout or this cast throws
                            // ClassCastException; it is passed as both the first and the third
                            // argument of ConstraintBinding.
                            ConstraintLayout root = (ConstraintLayout) loginPreviewInclude;
                            previewId = R.id.mailRuLoginButton;
                            AppCompatTextView mailRuLoginButton = (AppCompatTextView) z0_2.h(loginPreviewInclude, R.id.mailRuLoginButton);
                            if (mailRuLoginButton != null) {
                                previewId = R.id.vkIdLoginButton;
                                AppCompatTextView vkIdLoginButton = (AppCompatTextView) z0_2.h(loginPreviewInclude, R.id.vkIdLoginButton);
                                if (vkIdLoginButton != null) {
                                    // Built only after all three preview children are found; the
                                    // lookups that follow go back to the layout root.
                                    ConstraintBinding loginPreviewBinding = new ConstraintBinding(root, description, root, mailRuLoginButton, vkIdLoginButton);
                                    TextView logoutButton = (TextView) z0_2.h(layout, R.id.logoutButton);
                                    if (logoutButton != null) {
                                        // The second included layout; its avatar, mail and name
                                        // children are checked in that order.
                                        View mailIdPassportView = z0_2.h(layout, R.id.mailIdPassportView);
                                        if (mailIdPassportView != null) {
                                            AppCompatImageView avatarView = (AppCompatImageView) z0_2.h(mailIdPassportView, R.id.avatar);
                                            // Holds the id of the first missing child of
                                            // mailIdPassportView; for example, avatar and mail
                                            // found but name null gives R.id.name.
                                            int mailView;
                                            if (avatarView != null) {
                                                AppCompatTextView mailView2 = (AppCompatTextView) z0_2.h(mailIdPassportView, R.id.mail);
                                                if (mailView2 != null) {
                                                    AppCompatTextView nameView = (AppCompatTextView) z0_2.h(mailIdPassportView, R.id.name);
                                                    if (nameView != null) {
                                                        // mailIdPassportView is cast to ConstraintLayout to
                                                        // serve as the nested binding's root.
                                                        NewsLargeItemBinding mailIdPassportBinding = new NewsLargeItemBinding((ConstraintLayout) mailIdPassportView, avatarView, mailView2, nameView);
                                                        TextView notifWidgetSettings = (TextView) z0_2.h(layout, R.id.notifWidgetSettings);
                                                        if (notifWidgetSettings != null) {
                                                            TextView settingsAbout = (TextView) z0_2.h(layout, R.id.settingsAbout);
                                                            if (settingsAbout != null) {
                                                                TextView settingsFeedback = (TextView) z0_2.h(layout, R.id.settingsFeedback);
                                                                if (settingsFeedback != null) {
                                                                    SwitchMaterial settingsPushSwitch = (SwitchMaterial) z0_2.h(layout, R.id.settingsPushSwitch);
                                                                    if (settingsPushSwitch != null) {
                                                                        TitleSubtitleView settingsRegion = (TitleSubtitleView) z0_2.h(layout, R.id.settingsRegion);
                                                                        if (settingsRegion != null) {
                                                                            TextView settingsReview = (TextView) z0_2.h(layout, R.id.settingsReview);
                                                                            if (settingsReview != null) {
                                                                                TitleSubtitleView settingsRubrics = (TitleSubtitleView) z0_2.h(layout, R.id.settingsRubrics);
                                                                                if (settingsRubrics != null) {
                                                                                    ScrollView settingsScroll = (ScrollView) z0_2.h(layout, R.id.settingsScroll);
                                                                                    if (settingsScroll != null) {
                                                                                        TitleSubtitleView settingsTheme = (TitleSubtitleView) z0_2.h(layout, R.id.settingsTheme);
                                                                                        if (settingsTheme != null) {
                                                                                            MaterialToolbar settingsToolbar = (MaterialToolbar) z0_2.h(layout, R.id.settingsToolbar);
                                                                                            if (settingsToolbar != null) {
                                                                                                VkPassportView vkPassportView = (VkPassportView) z0_2.h(layout, R.id.vkPassportView);
                                                                                                if (vkPassportView != null) {
                                                                                                    TextView widgetSubtitle = (TextView) z0_2.h(layout, R.id.widgetSubtitle);
                                                                                                    if (widgetSubtitle != null) {
                                                                                                        // All views were found. The root is cast to
                                                                                                        // ConstraintLayout and the arguments are positional,
                                                                                                        // so swapping two of the many TextView arguments
                                                                                                        // still compiles but binds the wrong views.
                                                                                                        return new SettingsBinding((ConstraintLayout) layout, authTitle, homescreenWidgetSettings, loginPreviewBinding, logoutButton, mailIdPassportBinding, notifWidgetSettings, settingsAbout, settingsFeedback, settingsPushSwitch, settingsRegion, settingsReview, settingsRubrics, settingsScroll, settingsTheme, settingsToolbar, vkPassportView, widgetSubtitle);
                                                                                                    }
                                                                                                    // From here outward, each else records the id of the
                                                                                                    // view whose lookup just returned null, innermost
                                                                                                    // first.
                                                                                                    emptyStateTitle = R.id.widgetSubtitle;
                                                                                                }
                                                                                                else {
                                                                                                    emptyStateTitle = R.id.vkPassportView;
                                                                                                }
                                                                                            }
                                                                                            else {
                                                                                                emptyStateTitle = R.id.settingsToolbar;
                                                                                            }
                                                                                        }
                                                                                        else {
                                                                                            emptyStateTitle = R.id.settingsTheme;
                                                                                        }
                                                                                    }
                                                                                    else {
                                                                                        emptyStateTitle = R.id.settingsScroll;
                                                                                    }
                                                                                }
                                                                                else {
                                                                                    emptyStateTitle = R.id.settingsRubrics;
                                                                                }
                                                                            }
                                                                            // Misses of settingsReview, settingsRubrics,
                                                                            // settingsScroll, settingsTheme, settingsToolbar,
                                                                            // vkPassportView and widgetSubtitle all leave
                                                                            // through this break with their id already set.
                                                                            break missing;
                                                                        }
                                                                        // Reached only when settingsRegion was null. The
                                                                        // blocks that follow repeat this pattern outward for
                                                                        // the push switch, feedback, about and notification
                                                                        // widget views.
                                                                        emptyStateTitle = R.id.settingsRegion;
                                                                        break missing;
                                                                    }
                                                                    emptyStateTitle = R.id.settingsPushSwitch;
                                                                    break missing;
                                                                }
                                                                emptyStateTitle = R.id.settingsFeedback;
                                                                break missing;
                                                            }
                                                            emptyStateTitle = R.id.settingsAbout;
                                                            break missing;
                                                        }
                                                        emptyStateTitle = R.id.notifWidgetSettings;
                                                        break missing;
                                                    }
                                                    // Reached when nameView was null; the else branches
                                                    // below cover mail and avatar.
                                                    mailView = R.id.name;
                                                }
                                                else {
                                                    mailView = R.id.mail;
                                                }
                                            }
                                            else {
                                                mailView = R.id.avatar;
                                            }
                                            // The name comes from the sub-layout's resources in
                                            // the package:type/entry form, giving a message such
                                            // as "Missing required view with ID:
                                            // <package>:id/name".
                                            String resourceName = mailIdPassportView.getResources().getResourceName(mailView);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                        // Reached when mailIdPassportView itself is absent; that
                                        // is a top-level miss, so it uses the shared throw.
                                        emptyStateTitle = R.id.mailIdPassportView;
                                        break missing;
                                    }
                                    // logoutButton is missing after the login preview binding was
                                    // built; this break skips the preview's own throw.
                                    emptyStateTitle = R.id.logoutButton;
                                    break missing;
                                }
                            }
                        }
                        // Reached only when description, mailRuLoginButton or vkIdLoginButton is
                        // null, since every later miss breaks out of the labeled block first.
                        String resourceName = loginPreviewInclude.getResources().getResourceName(previewId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // loginPreviewInclude is absent; no break is needed because control falls
                    // straight to the end of the block.
                    emptyStateTitle = R.id.loginPreviewInclude;
                }
                else {
                    // homescreenWidgetSettings is absent; like the other else branches at this
                    // depth, it falls out of the block.
                    emptyStateTitle = R.id.homescreenWidgetSettings;
                }
            }
            else {
                // authTitle is checked first, so it is the one reported even when other views are
                // also missing.
                emptyStateTitle = R.id.authTitle;
            }
        }
        // The single exit for top-level misses; the message names the recorded id using the
        // inflated root's resources.
        String resourceName = layout.getResources().getResourceName(emptyStateTitle);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
