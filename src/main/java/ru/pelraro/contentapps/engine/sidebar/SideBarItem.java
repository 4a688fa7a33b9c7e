/*
 * Describes one row of the drawer: its kind, which inflateItemLayout maps from a view type number
 * to a row layout, plus icon, text, rubric and appwall data. The constructors hand everything to
 * SupportSideBarItem. The engine-rubric constructors first turn a RubricBase into a Rubric, and
 * the older side bar path then also fills engineRubric and text for createView and bindView. Rows
 * cross component boundaries as Parcelables through writeToParcel and CREATOR. Two rows compare
 * equal by rubric id.
 */
package ru.pelraro.contentapps.engine.sidebar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import generated.app.engine.res.LayoutIds;

import ru.pelraro.mailnews.arch.deprecated.beans.SupportSideBarItem;
import ru.pelraro.mailnews.arch.models.Rubric;

public class SideBarItem extends SupportSideBarItem {
    // The drawer's row icon, its second (settings/action) icon, and the appwall banner's id and image.
    public int iconRes, settingsIconRes;
    public String adId, actionImageUrl;

    public SideBarItem(int type, String name, boolean hasPromo) {
        super(type, name, hasPromo);
    }

    public SideBarItem(@Nullable Rubric rubric, int controllerType, boolean hasPromo) {
        super(rubric, controllerType, hasPromo);
    }

    public SideBarItem(int type, String name, @Nullable String image, boolean hasPromo) {
        super(type, name, image, hasPromo);
    }

    public SideBarItem(int type, @Nullable com.my.target.r3.c.a ad, boolean hasPromo) {
        super(type, ad, hasPromo);
    }

    public SideBarItem(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    public SideBarItem(int type, @Nullable String image, int controllerType, int priority, boolean selected) {
        // The superclass still receives the same two numbers as controllerType and priority; this
        // constructor only also keeps them as icon resources.
        super(type, image, controllerType, priority, selected);
        // The drawer's fixed rows pass (type, title, icon, second icon, selected).
        this.iconRes = controllerType;
        this.settingsIconRes = priority;
    }

    // view type of a regular sidebar item
    @Override
    protected int computeType() {
        // 44 is the number inflateItemLayout maps to sidebar_item_main.
        return 44;
    }

    public static SideBarItem createAppwallDivider() {
        // Type 57 makes inflateItemLayout pick the appwall divider layout; the row has no name and
        // no promo.
        return new SideBarItem(57, (String) null, false);
    }

    /**
     * Returns a fresh row view for a view type, or null for any type not in the switch. The parent
     * only supplies layout params, because attachToRoot is false and adding the view is left to
     * the caller.
     */
    public static View inflateItemLayout(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case 45:
                v = inflater.inflate(LayoutIds.sidebar_item_divider, parent, false);
                break;
            case 47:
                v = inflater.inflate(LayoutIds.sidebar_item_divider_top, parent, false);
                break;
            case 44:
                v = inflater.inflate(LayoutIds.sidebar_item_main, parent, false);
                break;
            case 48:
                v = inflater.inflate(LayoutIds.sidebar_item_progress, parent, false);
                break;
            case 46:
                v = inflater.inflate(LayoutIds.sidebar_item_appwall, parent, false);
                break;
            case 57:
                v = inflater.inflate(LayoutIds.sidebar_item_appwall_divider, parent, false);
                break;
        }
        return v;
    }

    /**
     * Rows are rebuilt through the Parcel constructor, so reading the fields is left to the
     * superclass's Parcel constructor.
     */
    public static final Parcelable.Creator<SideBarItem> CREATOR = new Parcelable.Creator<SideBarItem>() {
        public SideBarItem createFromParcel(Parcel in) {
            return new SideBarItem(in);
        }

        public SideBarItem[] newArray(int size) {
            return new SideBarItem[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout that the reading constructor must follow field for field;
        // changing the order on one side only shifts every later value.
        dest.writeString(this.name);
        dest.writeInt(this.priority);
        dest.writeInt(this.extraCount);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.type);
        dest.writeString(this.label);
        // A missing rubric is written as a null Bundle; otherwise Rubric.write turns the rubric
        // into one.
        dest.writeBundle(this.rubric == null ? null : Rubric.write(this.rubric));
        dest.writeString(this.imageUrl);
        // Booleans travel as ints, 1 for true and 0 for false.
        dest.writeInt(this.isVisible() ? 1 : 0);
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeString(this.iconUrl);
    }

    @Override
    public boolean equals( Object obj ) {
        if ( obj == null ) return false;
        if (!(obj instanceof SideBarItem)) return false;
        if ( this == obj) return true;
        // Beyond identity, a row equals another only when both carry a rubric, and then just by
        // rubric id. Rows for the same rubric id match whatever their type or name, while a row
        // without a rubric equals only itself.
        Rubric right = ((SideBarItem)obj).rubric;
        if ((right != null) && (rubric != null)) {
            return right.getId().equals(rubric.getId());
        }
        return false;
    }

    /** A drawer row for an engine rubric: its id, parent, name and picture as a Rubric. */
    public SideBarItem(@Nullable ru.pelraro.contentapps.engine.beans.RubricBase rubric, int controllerType, boolean hasPromo) {
        // A null engine rubric stays null; otherwise it is copied into a visible Rubric with an
        // empty, mutable sub-rubric list.
        super(rubric == null ? null : Rubric.builder()
                .id(rubric.getId())
                .parentId(rubric.getIdParent())
                .name(rubric.getName())
                .nameRod(rubric.getNameRod())
                .visibility(true)
                .subRubrics(new java.util.ArrayList<Rubric>())
                .build(), controllerType, hasPromo);
    }

    /* The older side bar's rows (engine sidebar.SideBarAdapter): the engine rubric shown (matched by identity), the
       row's kind (0: rubric, 1: divider, 3: load more), its icon and its text. */
    public ru.pelraro.contentapps.engine.beans.RubricBase engineRubric;
    public int leftIconResId;
    public String text;

    public SideBarItem(@Nullable ru.pelraro.contentapps.engine.beans.RubricBase rubric, int type) {
        // Uses controller type 0 with promo on. The given type then overwrites whatever the
        // superclass set, and the row keeps the engine rubric object itself.
        this(rubric, 0, true);
        this.type = type;
        this.engineRubric = rubric;
        this.text = rubric == null ? null : rubric.getName();
    }

    public View createView(android.content.Context context) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are ignored
        // until a container adds the view.
        return LayoutInflater.from(context).inflate(ru.pelraro.contentapps.engine.LayoutRes.side_bar_item, null);
    }

    /** Shows the row's icon and text in a view of createView (or the selected row's) and tags the view with the row. */
    public void bindView(View view) {
        // The tag lets whoever handles the view get back to this row.
        view.setTag(this);
        android.widget.TextView textView = (android.widget.TextView) view.findViewById(ru.pelraro.contentapps.engine.ViewIds.text);
        if (textView != null) {
            textView.setText(text);
        }
        android.widget.ImageView iconView = (android.widget.ImageView) view.findViewById(ru.pelraro.contentapps.engine.ViewIds.left_icon);
        // The resource icon is applied only when there is no iconUrl, so rows with an icon URL
        // keep whatever image the view already shows. A missing text or icon view is simply
        // skipped.
        if (iconView != null && iconUrl == null) {
            iconView.setImageResource(leftIconResId);
        }
    }
}
