/*
 * Shows the menu's header row with the service icon and title, and turns a tap on it into opening
 * the service's about page. The constructor reads FlowState.isNewLayout once into useNewLayout,
 * which enlarges the icon slot to 40dp and hides the separator. The icon placeholder is swapped
 * for a view from a loader made by the superapp image provider, and that loader is kept in
 * imageLoader. Taps act only while aboutEnabled is true, and then dismiss the menu sheet.
 */
package app.browser.menu;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.core.ui.themes.VKPlaceholderView;
import com.vk.superapp.browser.ui.VkBrowserActivity;

import app.core.AppContext;
import app.image.ImageHolder;
import app.image.ImageLoader;
import app.image.ImageTarget;
import app.image2.GlideImageProvider;
import app.navigation.Navigator;
import app.phone.ViewUtils;
import app.sdk.AnalyticsTracker;
import app.superapp.SuperappServices;
import app.task.ApiConfig;
import app.superapp.bridge.BrowserContent;
import app.superapp.bridge.MenuSheet;
import app.ui3.DensityUtils;
import app.ui4.ViewUtilsKt;
import app.util.AndroidUtilsKt;
import ru.pelraro.mailnews.R;
import ui.widget.RippleDrawables;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final boolean useNewLayout;
    public final TextView moreView;
    public final TextView titleView;
    public final ImageLoader<View> imageLoader;
    /**
     * Starts false, so taps are ignored until code outside the constructor sets it.
     */
    public boolean aboutEnabled;

    public HeaderViewHolder(FlowState menuClickListener, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.vk_action_menu_header_item, parent, false));
        this.moreView = this.itemView.findViewById(R.id.more);
        this.titleView = this.itemView.findViewById(R.id.title_text);
        this.useNewLayout = ((FlowState) menuClickListener).isNewLayout();
        VKPlaceholderView view2 = this.itemView.findViewById(R.id.header_icon_container);
        // Width goes through the layout params and height through a helper, giving a 40 by 40 dp
        // slot; the old layout keeps the inflated size.
        if (this.useNewLayout) {
            int width = DensityUtils.dp(40);
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            layoutParams.width = width;
            view2.setLayoutParams(layoutParams);
            ViewUtilsKt.setHeight(view2, DensityUtils.dp(40));
        }
        ImageTarget<View> imageHolder = SuperappServices.getSuperappImage().getLoadingView();
        Context iconContext = view2.getContext();
        // The loading view must be a GlideImageProvider, and the loader it creates must be an
        // ImageHolder for the view swap below.
        ImageLoader<ImageView> loader = ((GlideImageProvider) (Object) imageHolder).createLoader(iconContext);
        view2.replaceWith(((ImageHolder) loader).getView());
        this.imageLoader = (ImageLoader) loader;
        // Opens the service's about page in the browser when enabled.
        ViewUtilsKt.setDebouncedClickListener(this.itemView, new rs.l_2<View, kotlin.Unit>() {
          @Override
          public kotlin.Unit invoke(View it) {
            if (HeaderViewHolder.this.aboutEnabled) {
                FlowState presenter = (FlowState) menuClickListener;
                // Sets the presenter's closeScreen to the about screen before leaving the menu.
                presenter.closeScreen = AnalyticsTracker.MenuItem2.ABOUT_SCREEN;
                // The address is https, ApiConfig.host, path about_service, then the common
                // parameters, app_id and lang; for example app id 42 adds app_id=42.
                Uri.Builder builder = new Uri.Builder().scheme("https").authority(ApiConfig.host)
                        .appendPath("about_service");
                Uri uri = AndroidUtilsKt.withCommonParams(builder).appendQueryParameter("app_id", String.valueOf(presenter.app.id))
                        .appendQueryParameter("lang", ViewUtils.getLang()).build();
                Navigator navigator = presenter.navigator;
                String url = uri.toString();
                // The navigator must be a MenuSheet whose callback is a BrowserContent.Callback;
                // its owner supplies the context for the browser.
                MenuSheet sheet = (MenuSheet) navigator;
                BrowserContent.Callback callback = (BrowserContent.Callback) sheet.callback;
                Context browserContext = callback.owner.getContext();
                // With no context the page is not opened, but the sheet is still dismissed.
                if (browserContext != null) {
                    VkBrowserActivity.t(browserContext, url);
                }
                sheet.dialog.dismiss();
            }
            return kotlin.Unit.INSTANCE;
          }
        });
        RippleDrawables ripples = RippleDrawables.instance;
        Context context = this.itemView.getContext();
        this.itemView.setBackground(RippleDrawables.createRipple$default(ripples, context, 0, 0, false, 0, 0, DensityUtils.dp(8.0f), null, 0.0f, 444));
        if (this.useNewLayout) {
            View findViewById = this.itemView.findViewById(R.id.separator);
            ViewUtilsKt.setGone(findViewById);
        }
    }
}
