/*
 * Builds one result row for the search list. It inflates the user item layout, keeps the title and
 * subtitle views, and prepares a photo loader with placeholder settings for later binding. The
 * online and verified markers are hidden when the row is built. A tap anywhere on the row goes to
 * a SuggestionClickListener that holds this holder and the click callback.
 */
package app.search2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.core.ui.themes.VKPlaceholderView;

import app.superapp.SuperappServices;

import app.ads.SuggestionClickListener;

import app.image.ImageHolder;
import app.image.ImageLoader;
import app.image.ImageTarget;

import app.ui3.DensityUtils;

import ru.pelraro.mailnews.R;

import app.image2.GlideImageProvider;

import app.list.UserItem;

import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;

public final class UserViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultValue = 0;
    /**
     * Item for this row. The constructor leaves it null.
     */
    public UserItem user;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageLoader<View> photoView;
    public final int photoSize;
    public final ImageLoader.ImageParams placeholderOptions;

    public UserViewHolder(ViewGroup parent, rs.l_2<? super UserItem, kotlin.Unit> onClick) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.vk_restore_search_user_item, parent, false));
        View view = this.itemView;
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
        ImageTarget target = SuperappServices.getSuperappImage().getLoadingView();
        Context context = view.getContext();
        // The superapp loading view must be a GlideImageProvider, or this cast throws
        // ClassCastException each time a row is created.
        this.photoView = (ImageLoader<View>) (ImageLoader) ((GlideImageProvider) (Object) target).createLoader(context);
        Context context1 = view.getContext();
        // Pixel size of the small photo, read from the dimension resource once per holder.
        this.photoSize = context1.getResources().getDimensionPixelSize(R.dimen.vk_small_photo_size);
        Context context2 = view.getContext();
        Integer color = ContextUtilsKt.resolveColorAttr(context2, R.attr.vk_placeholder_icon_foreground_secondary);
        float borderWidth = DensityUtils.dpFloat(0.5f);
        Context context3 = view.getContext();
        int borderColor = ContextUtilsKt.resolveColorAttr(context3, R.attr.vk_image_border);
        // Placeholder settings: the 64 user icon tinted with the secondary placeholder colour, and
        // a 0.5dp border converted to pixels in the theme's image border colour.
        this.placeholderOptions = new ImageLoader.ImageParams(0.0f, null, true, null, R.drawable.vk_user_placeholder_icon_64, null,
                color, null, null, borderWidth, borderColor, null, false, 6571);
        View onlineView = view.findViewById(R.id.online);
        ViewUtilsKt.setGone(onlineView);
        View verifiedView = view.findViewById(R.id.verified);
        ViewUtilsKt.setGone(verifiedView);
        ((VKPlaceholderView) view.findViewById(R.id.photo)).a(((ImageHolder) this.photoView).getView());
        // The cast above requires the loader to implement ImageHolder as well, otherwise creating
        // the row fails there. The whole row is the click target.
        view.setOnClickListener(new SuggestionClickListener(this, onClick));
    }
}
