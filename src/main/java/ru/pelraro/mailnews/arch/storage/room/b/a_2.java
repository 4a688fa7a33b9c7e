package ru.pelraro.mailnews.arch.storage.room.b;

import ru.pelraro.mailnews.arch.storage.room.entity.AdHolidayEntity;

/**
 * The stored holiday ad row under its short name: each one-letter getter reads one column.
 */
public class a_2 extends AdHolidayEntity {

    public String e() {
        return getImageHdpi();
    }

    public String c() {
        return getImageLdpi();
    }

    public String d() {
        return getImageMdpi();
    }

    public String f() {
        return getImageXhdpi();
    }

    public String g() {
        return getImageXxhdpi();
    }

    public String h() {
        return getImageXxxhdpi();
    }

    public String a() {
        return getTagId();
    }

    public String i() {
        return getTitle();
    }

    public String b() {
        return getUrl();
    }
}
