/*
 * Parcelable base for side menu entries: a named item, a rubric-backed item whose type comes from
 * the subclass's computeType, or an ad-backed item whose texts and images are copied from the ad
 * object. The Parcel constructor reads name, priority, extraCount, title, subtitle, type, label,
 * the rubric bundle, imageUrl, visible, selected and iconUrl in that order, so the parcel writer
 * must use the same order. SideBarItemFactory lets callers build rubric items without knowing the
 * concrete subclass.
 */
package ru.pelraro.mailnews.arch.deprecated.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ru.pelraro.mailnews.arch.models.Rubric;

public abstract class SupportSideBarItem implements Parcelable {
    @Nullable
    public String name;
    @Nullable
    public String iconUrl;
    public String title, subtitle, imageUrl;
    protected String label;
    @Nullable()
    public Rubric rubric;
    /**
     * Приоритет отображения
     */
    public int priority = 0;
    public int extraCount = 0;
    /**
     * Set directly by most constructors, or by computeType in the rubric constructor.
     */
    public int type;

    /**
     * Выделен ли элемент
     */
    public boolean selected;
    /**
     * Fixed at construction; there is no setter.
     */
    private boolean visible;

    public SupportSideBarItem(int type, @Nullable String name, int priority, int extraCount, boolean visibility) {
        super();
        this.type = type;
        this.name = name;
        this.priority = priority;
        this.extraCount = extraCount;
        this.visible = visibility;
    }

    public SupportSideBarItem(int type, String name, boolean visible) {
        // Priority and extraCount default to 0.
        this(type, name, 0, 0, visible);
    }

    public SupportSideBarItem(@Nullable Rubric rubric, int priority, boolean visible) {
        super();
        this.visible = visible;
        // computeType runs inside the constructor before rubric is assigned and before subclass
        // fields are initialised, so an implementation cannot rely on either.
        type = computeType();
        name = rubric == null ? null : rubric.getName();
        this.priority = priority;
        this.rubric = rubric;
    }

    public SupportSideBarItem(Parcel in) {
        name = in.readString();
        priority = in.readInt();
        extraCount = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        type = in.readInt();
        label = in.readString();
        // The rubric travels as a Bundle, read with this class's loader and turned back into a
        // Rubric by Rubric.read.
        rubric = Rubric.read(in.readBundle(getClass().getClassLoader()));
        this.imageUrl = in.readString();
        // Booleans are stored as ints; only 1 reads as true.
        this.visible = in.readInt() == 1;
        this.selected = in.readInt() == 1;
        this.iconUrl = in.readString();
    }

    /**
     * Priority and extraCount keep 0, and rubric stays null.
     */
    public SupportSideBarItem(int type, String title, @Nullable String name, boolean visible) {
        super();
        this.type = type;
        this.name = name;
        this.title = title;
        this.visible = visible;
    }

    public SupportSideBarItem(int type, @Nullable com.my.target.r3.c.a ad, boolean visible) {
        super();
        this.type = type;
        this.visible = visible;
        // Each ad value is null-checked; with no ad, title, subtitle, name, imageUrl and iconUrl
        // all stay null, and imageUrl is set only when ad.p() returns true.
        title = (ad != null && ad.i() != null ? ad.i().c() : null);
        subtitle = (ad != null && ad.f() != null ? ad.f().c() : null);
        name = ad != null ? ad.m() : null;
        imageUrl = ad != null && ad.p() ? ad.g() : null;
        iconUrl = ad != null ? ad.j() : null;
    }

    protected abstract int computeType();

    public boolean isVisible() {
        return visible;
    }

    public interface SideBarItemFactory {
        SupportSideBarItem create(Rubric rubric, int priority, boolean visible);
    }
}
