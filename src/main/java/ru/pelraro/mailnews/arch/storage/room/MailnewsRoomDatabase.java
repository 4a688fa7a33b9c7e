/*
 * Declares the app's Room database: the entity classes whose tables it holds, its schema version
 * and one accessor per DAO. Room supplies the implementation of this abstract class and of every
 * DAO accessor. Callers therefore take each DAO from a single database instance instead of
 * building DAOs themselves.
 */
package ru.pelraro.mailnews.arch.storage.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import ru.pelraro.mailnews.arch.storage.room.dao.AdHolidayDao;
import ru.pelraro.mailnews.arch.storage.room.dao.CurrencyDao;
import ru.pelraro.mailnews.arch.storage.room.dao.DaysPictureDao;
import ru.pelraro.mailnews.arch.storage.room.dao.ReadNewsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.RubricsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.SubRubricNewsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.TopRubricNewsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.WeatherDao;
import ru.pelraro.mailnews.arch.storage.room.dao.WidgetCategoriesNewsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.WidgetHotNewsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.WidgetRubricsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.XETagDao;
import ru.pelraro.mailnews.arch.storage.room.entities.AdHolidayEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.CurrencyEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.DaysPictureEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.PageNewsEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.PageNewsRecord;
import ru.pelraro.mailnews.arch.storage.room.entities.ReadNewsEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.RubricEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.RubricRecord;
import ru.pelraro.mailnews.arch.storage.room.entities.SubRubricNewsEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.WeatherEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.WidgetHotNewsEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.WidgetRubricsEntity;

/**
 * Each entity listed here gets a table. Adding, removing or reshaping an entity changes the
 * schema, and then version has to be raised above 19, because Room checks this number against the
 * version stored in the device's database file when it opens it. There are twelve entities in the
 * list.
 */
@Database(entities = {DaysPictureEntity.class,
        RubricEntity.class,
        AdHolidayEntity.class,
        RubricRecord.class,
        ReadNewsEntity.class,
        WeatherEntity.class,
        PageNewsEntity.class,
        PageNewsRecord.class,
        SubRubricNewsEntity.class,
        WidgetHotNewsEntity.class,
        CurrencyEntity.class,
        WidgetRubricsEntity.class}, version = 19)
public abstract class MailnewsRoomDatabase extends RoomDatabase {
    // Each abstract method returns a DAO tied to this database instance, so all twelve DAOs work
    // on the same underlying database.
    public abstract DaysPictureDao daysPictureDao();

    public abstract RubricsDao rubricsDao();

    public abstract AdHolidayDao adHolidayDao();

    public abstract ReadNewsDao readNewsDao();

    public abstract WeatherDao weatherDao();

    public abstract TopRubricNewsDao topRubricNewsDao();

    public abstract SubRubricNewsDao subRubricNewsDao();

    public abstract WidgetHotNewsDao widgetHotNewsDao();

    public abstract CurrencyDao currencyDao();

    public abstract WidgetCategoriesNewsDao widgetCategoriesNewsDao();

    public abstract WidgetRubricsDao widgetRubricsDao();

    public abstract XETagDao xeTagDao();
}
