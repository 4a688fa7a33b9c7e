/*
 * RecyclerView adapter for the fast-login list of users; each row is drawn by an auth exchange
 * user control view. The adapter owns both the user list and the selected position. A tap on a row
 * goes through the holder's click listener to SelectPositionAction, which moves the selection with
 * selectUser and then passes the new position to the onUserSelected callback. Selection changes
 * are sent as a Selected payload, so only the selection marker is rebound. The marker shows only
 * when the list holds more than one user. A placeholder user can stand in while the list is empty.
 */
package fastlogin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.auth.ui.AuthExchangeUserControlView;
import com.vk.dto.common.id.UserId;

import java.util.ArrayList;
import java.util.List;

import app.ads.SuggestionClickListener;

import app.auth.profile.ProviderInfo;

import app.core2.AppUtils;

import app.phone.ViewUtils;

import app.theme.ThemeUtils;

import app.ui4.ViewUtilsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class FastLoginAdapter extends RecyclerView.Adapter<FastLoginAdapter.UserViewHolder> {
    /**
     * Built once in the static block. showPlaceholder compares against it by identity, so only
     * this exact instance counts as the placeholder.
     */
    public static final SilentAuthUiInfo PLACEHOLDER_USER;
    public final int borderColor;
    public final Function1<Integer, Unit> onUserSelected;
    /**
     * Starts at 0, the Java default, so the first row counts as selected until selectUser is
     * called. selectUser treats -1 as "no previous selection".
     */
    public int selectedPosition;
    public final ArrayList<SilentAuthUiInfo> users;

    /**
     * Payload markers for partial rebinds; Selected is the only subclass declared.
     */
    public abstract static class UserSelection {

        public static final class Selected extends UserSelection {
            public static final Selected INSTANCE = new Selected();

            public Selected() {
                super(null);
            }
        }

        public UserSelection(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        UserId userId = UserId.DEFAULT;
        // A default user id, empty strings and "fake" markers fill the placeholder's profile.
        ProviderInfo c_ = new ProviderInfo(userId, "", "", 0L, "fake", null, null, null, "fake", null, null, null, 0, null, null, null, 0, 129024);
        PLACEHOLDER_USER = new SilentAuthUiInfo(c_, null, 0, null);
    }

    /**
     * Holds one inflated row and keeps the adapter's border color as the fallback for users that
     * have none.
     */
    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final int borderColor;
        public final AuthExchangeUserControlView controlView;

        public UserViewHolder(ViewGroup parent, int borderColor, Function1<? super Integer, Unit> onUserSelected) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.vk_fast_login_item, parent, false));
            View itemView = this.itemView;
            this.borderColor = borderColor;
            View findViewById = itemView.findViewById(R.id.control_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.control_view)");
            AuthExchangeUserControlView authExchangeUserControlView = (AuthExchangeUserControlView) findViewById;
            this.controlView = authExchangeUserControlView;
            authExchangeUserControlView.setBorderSelectionColor(borderColor);
            // The selected icon is stripped of tint and background and centered. Clipping is
            // turned off on the control view so its children may draw outside its bounds.
            authExchangeUserControlView.getSelectedIcon().setImageTintList(null);
            authExchangeUserControlView.getSelectedIcon().setBackground(null);
            authExchangeUserControlView.getSelectedIcon().setScaleType(ImageView.ScaleType.CENTER);
            authExchangeUserControlView.setClipChildren(false);
            authExchangeUserControlView.setClipToPadding(false);
            authExchangeUserControlView.setSelectedIconBorderEnabled(false);
            // The listener receives this holder together with the callback, which the adapter
            // supplies as a SelectPositionAction.
            itemView.setOnClickListener(new SuggestionClickListener(onUserSelected, this));
        }
    }

    /**
     * Replaces the whole list and redraws every row. The elements are copied into the adapter's
     * own list, so later changes to the argument are not seen. selectedPosition is left unchanged.
     */
    public final void setUsers(List<SilentAuthUiInfo> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public FastLoginAdapter(int i, Function1<? super Integer, Unit> function) {
        this.borderColor = i;
        this.onUserSelected = (Function1<Integer, Unit>) function;
        this.users = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each holder gets a SelectPositionAction bound to this adapter instead of onUserSelected
        // itself, so the selection state is updated before the outer callback runs.
        return new UserViewHolder(viewGroup, this.borderColor, new SelectPositionAction(this));
    }

    // Shows a single placeholder entry while the list is empty, or removes it again
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void showPlaceholder(boolean show) {
        List list;
        // With show true, a list that already has users is left alone. With show false, the list
        // is emptied only when its first entry is the placeholder instance, so a list starting
        // with a real user is never cleared here.
        if (show) {
            if (!this.users.isEmpty()) {
                return;
            }
            list = AppUtils.toSingletonList(PLACEHOLDER_USER);
        } else {
            if (CollectionsKt.getOrNull(this.users, 0) != PLACEHOLDER_USER) {
                return;
            }
            list = EmptyList.INSTANCE;
        }
        setUsers(list);
    }

    @Override
    public void onBindViewHolder(UserViewHolder userViewHolder, int i) {
        boolean z;
        UserViewHolder userViewHolder2 = userViewHolder;
        Intrinsics.checkNotNullParameter(userViewHolder2, "holder");
        SilentAuthUiInfo silentAuthUiInfo = this.users.get(i);
        // Example: with three users and selectedPosition 1, only row 1 shows the marker. With a
        // single user, no row shows it, whatever selectedPosition holds.
        if (i == this.selectedPosition && this.users.size() > 1) {
            z = true;
        } else {
            z = false;
        }
        Intrinsics.checkNotNullParameter(silentAuthUiInfo, "user");
        userViewHolder2.controlView.a(silentAuthUiInfo.toUserData());
        userViewHolder2.controlView.setSelectionVisible(z);
        int i2 = silentAuthUiInfo.borderSelectionColor;
        // A border color of 0 in the user info falls back to the adapter's color.
        if (i2 == 0) {
            i2 = userViewHolder2.borderColor;
        }
        userViewHolder2.controlView.setBorderSelectionColor(i2);
        if (silentAuthUiInfo.bottomIcon != null) {
            ImageView selectedIcon = userViewHolder2.controlView.getSelectedIcon();
            Context context = userViewHolder2.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            Bitmap bitmap = silentAuthUiInfo.bottomIcon;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bitmap, "icon");
            // Draws the icon on a rounded card with a soft shadow and a thin border
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            ViewUtils viewUtils = ViewUtils.INSTANCE;
            // Both the shadow margin and the corner radius are 12 dp. Example: a 40 by 40 px icon
            // at 3 px per dp (36 px) gives a 112 by 112 bitmap, leaving 36 px on each side for the
            // shadow.
            float shadow = ViewUtils.dpToPx((float) 12);
            float bottom = ViewUtils.dpToPx((float) 12);
            Bitmap createBitmap = Bitmap.createBitmap((int) ((shadow * 2.0f) + width), (int) ((shadow * 2.0f) + height), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint(1);
            paint.setShadowLayer(shadow, 0.0f, 0.0f, ContextCompat.getColor(context, R.color.vk_black_alpha8));
            canvas.drawRoundRect(shadow, shadow, width + shadow, height + shadow, bottom, bottom, paint);
            float f = 0;
            paint.setShadowLayer(f, f, f, 0);
            // A second fill with the shadow turned off gives a solid rounded shape. In the SRC_IN
            // step that follows, the icon is drawn only inside that shape, which clips its
            // corners.
            canvas.drawRoundRect(shadow, shadow, width + shadow, height + shadow, bottom, bottom, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, shadow, shadow, paint);
            // The last pass draws a 0.5 dp border in the theme's image border color along the same
            // rounded outline.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ThemeUtils.resolveColor(context, R.attr.vk_image_border));
            paint.setStrokeWidth(ViewUtils.dpToPx(0.5f));
            canvas.drawRoundRect(shadow, shadow, shadow + width, shadow + height, bottom, bottom, paint);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "modifiedIcon");
            selectedIcon.setImageBitmap(createBitmap);
            ViewUtilsKt.setVisible(userViewHolder2.controlView.getSelectedIcon());
            return;
        }
        // Without a bottom icon the selected icon is hidden, so a recycled holder does not keep
        // the previous user's icon.
        ViewUtilsKt.setGone(userViewHolder2.controlView.getSelectedIcon());
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        boolean selected = false;
        // A selection payload only updates the selection state
        if (CollectionsKt.getOrNull(payloads, 0) instanceof UserSelection.Selected) {
            boolean visible = position == this.selectedPosition && this.users.size() > 1 ? true : selected;
            holder.controlView.setSelectionVisible(visible);
        } else {
            // Any other payload, or none, goes to the base class, which rebinds the whole row
            // through the two-argument overload.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Sends the Selected payload to both the old row and the new row, so each only redraws its
     * marker. i should be a valid row position. Selecting the current row sends that row the
     * payload twice.
     */
    public final void selectUser(int i) {
        int i2 = this.selectedPosition;
        if (i2 != -1) {
            notifyItemChanged(i2, UserSelection.Selected.INSTANCE);
        }
        this.selectedPosition = i;
        notifyItemRangeChanged(i, 1, UserSelection.Selected.INSTANCE);
    }
}
