/*
 * Shows the screen used when account linking cannot proceed. It gives a themed logo in the
 * toolbar, a subtitle, a back arrow and two buttons. The keyboard is hidden on create and again on
 * back navigation. Button clicks are delegated to ActionClickListener: id 0 returns to enter
 * another number, and id 1 opens support.
 */
package auth.linking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vk.auth.ui.VkAuthToolbar;

import app.phone.ViewUtils;
import app.theme.ThemeUtils;
import app.util.AndroidUtilsKt;
import kotlin.Unit;
import ru.pelraro.mailnews.R;

public final class LinkingUnavailableFragment extends Fragment {
    public static final int $stable = 0;
    public View supportButton;
    public View tryAnotherPhoneButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation uses a styled copy of the inflater's context. attachToRoot is false because
        // the fragment framework adds the returned view to the container itself.
        return AndroidUtilsKt.withStyledContext(inflater).inflate(R.layout.vk_auth_linking_account_unavailable_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        Context requireContext = requireContext();
        // Hides any keyboard left open by the previous screen as soon as this fragment is created.
        ViewUtils.hideKeyboard(requireContext);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        VkAuthToolbar toolbar = (VkAuthToolbar) view.findViewById(R.id.toolbar);
        // Logo setup is skipped when the layout has no toolbar.
        if (toolbar != null) {
            Context context = requireContext();
            // Tint each layer of the composite logo with the theme colors
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.vk_ic_logo_vkid_composite);
            // If the resource is not a LayerDrawable, logo stays null, every tint step below is
            // skipped, and setPicture receives null.
            LayerDrawable logo = drawable instanceof LayerDrawable ? (LayerDrawable) drawable : null;
            if (logo != null) {
                // Each layer is found by its id, and a missing layer is simply left untinted. The
                // background, logo mark and text each take their own theme attribute color.
                Drawable layer = logo.findDrawableByLayerId(R.id.background);
                if (layer != null) {
                    androidx.core.graphics.drawable.DrawableCompat.setTint(layer, ThemeUtils.getAttrColor(context, R.attr.vk_connect_icon_background_color));
                }
            }
            if (logo != null) {
                Drawable layer = logo.findDrawableByLayerId(R.id.logo);
                if (layer != null) {
                    androidx.core.graphics.drawable.DrawableCompat.setTint(layer, ThemeUtils.getAttrColor(context, R.attr.vk_connect_icon_color));
                }
            }
            if (logo != null) {
                Drawable layer = logo.findDrawableByLayerId(R.id.text);
                if (layer != null) {
                    androidx.core.graphics.drawable.DrawableCompat.setTint(layer, ThemeUtils.getAttrColor(context, R.attr.vk_connect_icon_text_color));
                }
            }
            toolbar.setPicture(logo);
        }
        supportButton = view.findViewById(R.id.support_button);
        tryAnotherPhoneButton = view.findViewById(R.id.try_another_number_text_view);
        TextView subtitle = (TextView) view.findViewById(R.id.subtitle_text_view);
        // The friends string is substituted into the linking-failed format, so the subtitle is
        // built from two resources.
        subtitle.setText(getString(R.string.vk_account_linking_failed, getString(R.string.vk_account_linking_friends)));
        VkAuthToolbar navigationToolbar = (VkAuthToolbar) view.findViewById(R.id.toolbar);
        navigationToolbar.setNavigationIconVisible(true);
        // The listener is a Kotlin function type, so the lambda returns Unit.INSTANCE. It hides
        // the keyboard before going back, the same way the try-another-number button does.
        navigationToolbar.setNavigationOnClickListener(it -> {
            Context context = ((View) it).getContext();
            ViewUtils.hideKeyboard(context);
            requireActivity().onBackPressed();
            return Unit.INSTANCE;
        });
        // The ids here must match ActionClickListener's switch. Case 0 is this button, and any
        // other value opens support.
        tryAnotherPhoneButton.setOnClickListener(new ActionClickListener(this, 0));
        supportButton.setOnClickListener(new ActionClickListener(this, 1));
    }
}
