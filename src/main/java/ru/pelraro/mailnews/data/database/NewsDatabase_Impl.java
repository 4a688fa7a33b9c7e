/*
 * Implements NewsDatabase over four tables: rubrics, viewed_item, user_selected_rubrics and
 * favorite_news. Method e builds a delegate whose callbacks create, drop, open and validate those
 * tables, then hands a helper configuration to config.a. Method d registers the same four table
 * names with an InvalidationTracker, f lists three migration steps in ascending order, and h maps
 * each DAO interface to an empty list. Each DAO getter creates its implementation on first use and
 * afterwards returns that same instance, bound to this database object.
 */
package ru.pelraro.mailnews.data.database;

import android.content.Context;

import androidx.room.InvalidationTracker;

import app.storage.dao.RubricDao;
import dao.RubricDaoApi;
import app.storage.dao.ViewedItemDao;
import dao.ViewedItemDaoApi;

import app.favorites.FavNewsDao;
import app.favorites.FavNewsDaoImpl;

import app.dispatch.d0_2;
import app.dispatch.n_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.db.migrations.Migration2To3;
import app.db.migrations.Migration3To4;
import app.db.migrations.Migration4To5;

import n1.e_2;

public final class NewsDatabase_Impl extends NewsDatabase {
    /**
     * Each DAO field starts null and is set at most once, inside synchronized(this). Being
     * volatile lets the unlocked first read in the getters see a fully published instance.
     */
    public volatile FavNewsDao _favoriteNewsDao;
    public volatile RubricDaoApi _rubricDao;
    public volatile ViewedItemDaoApi _viewedItemDao;

    @Override
    public e_2 e(n_2 config) {
        // The callbacks a to g all receive the database handle. The first hash string passed after
        // the delegate is the same one that a writes into room_master_table.
        d0_2 openHelperDelegate = new d0_2(config, new d0_2.a_2(5) {
            @Override
            public void a(n1.c_2 db) {
                db.s("CREATE TABLE IF NOT EXISTS `rubrics` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `number` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS `viewed_item` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `dateMillis` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
                db.s("CREATE TABLE IF NOT EXISTS `user_selected_rubrics` (`rubricId` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`rubricId`))");
                // In favorite_news only newsid and is_hidden are NOT NULL, and only is_hidden has
                // a default; method g checks exactly these flags.
                db.s("CREATE TABLE IF NOT EXISTS `favorite_news` (`newsid` INTEGER NOT NULL, `image_A` TEXT, `image_C` TEXT, `image_full` TEXT, `itemtype` INTEGER, `preview` TEXT, `pubdate` INTEGER, `rubricname` TEXT, `source` TEXT, `title` TEXT, `url` TEXT, `is_hidden` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`newsid`))");
                db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c87bd5c96043072b84dd92f9c57d0fed')");
            }

            @Override
            public void b(n1.c_2 db) {
                db.s("DROP TABLE IF EXISTS `rubrics`");
                db.s("DROP TABLE IF EXISTS `viewed_item`");
                db.s("DROP TABLE IF EXISTS `user_selected_rubrics`");
                db.s("DROP TABLE IF EXISTS `favorite_news`");
                if (NewsDatabase_Impl.this.g != null) {
                    int size = NewsDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(NewsDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public void c(n1.c_2 _db) {
                if (NewsDatabase_Impl.this.g != null) {
                    int size = NewsDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(NewsDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public void d(n1.c_2 _db) {
                NewsDatabase_Impl.this.a_5 = _db;
                NewsDatabase_Impl.this.l(_db);
                if (NewsDatabase_Impl.this.g != null) {
                    int size = NewsDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        NewsDatabase_Impl.this.g.get(i).a(_db);
                    }
                }
            }

            @Override
            public void e(n1.c_2 db) {
            }

            @Override
            public void f(n1.c_2 db) {
                k1.c_2.a(db);
            }

            @Override
            public d0_2.b_2 g(n1.c_2 _db) {
                HashMap hashMap = new HashMap(4);
                // Each column entry mirrors the CREATE statement in a: the boolean is true for NOT
                // NULL columns, and the integer is the column's place in the primary key, 0 when
                // outside it. Here id is 1 as the sole key of rubrics.
                hashMap.put("id", new k1.f_2.a_2("id", "INTEGER", true, 1, (String) null, 1));
                hashMap.put("parentId", new k1.f_2.a_2("parentId", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("name", new k1.f_2.a_2("name", "TEXT", true, 0, (String) null, 1));
                hashMap.put("number", new k1.f_2.a_2("number", "INTEGER", true, 0, (String) null, 1));
                k1.f_2 tableInfo = new k1.f_2("rubrics", hashMap, new HashSet(0), new HashSet(0));
                k1.f_2 read = k1.f_2.a(_db, "rubrics");
                if (!tableInfo.equals(read)) {
                    return new d0_2.b_2(false, "rubrics(ru.pelraro.mailnews.data.database.entity.RubricEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(3);
                // viewed_item has a two-column key, so id gets 1 and type gets 2, matching PRIMARY
                // KEY(`id`, `type`); dateMillis is outside the key and gets 0.
                hashMap2.put("id", new k1.f_2.a_2("id", "INTEGER", true, 1, (String) null, 1));
                hashMap2.put("type", new k1.f_2.a_2("type", "TEXT", true, 2, (String) null, 1));
                hashMap2.put("dateMillis", new k1.f_2.a_2("dateMillis", "INTEGER", true, 0, (String) null, 1));
                k1.f_2 tableInfo2 = new k1.f_2("viewed_item", hashMap2, new HashSet(0), new HashSet(0));
                k1.f_2 read2 = k1.f_2.a(_db, "viewed_item");
                if (!tableInfo2.equals(read2)) {
                    return new d0_2.b_2(false, "viewed_item(ru.pelraro.mailnews.data.database.entity.ViewedItemEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("rubricId", new k1.f_2.a_2("rubricId", "INTEGER", true, 1, (String) null, 1));
                hashMap3.put("position", new k1.f_2.a_2("position", "INTEGER", true, 0, (String) null, 1));
                k1.f_2 tableInfo3 = new k1.f_2("user_selected_rubrics", hashMap3, new HashSet(0), new HashSet(0));
                k1.f_2 read3 = k1.f_2.a(_db, "user_selected_rubrics");
                if (!tableInfo3.equals(read3)) {
                    return new d0_2.b_2(false, "user_selected_rubrics(ru.pelraro.mailnews.data.database.entity.UserSelectedRubricEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(12);
                hashMap4.put("newsid", new k1.f_2.a_2("newsid", "INTEGER", true, 1, (String) null, 1));
                hashMap4.put("image_A", new k1.f_2.a_2("image_A", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("image_C", new k1.f_2.a_2("image_C", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("image_full", new k1.f_2.a_2("image_full", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("itemtype", new k1.f_2.a_2("itemtype", "INTEGER", false, 0, (String) null, 1));
                hashMap4.put("preview", new k1.f_2.a_2("preview", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("pubdate", new k1.f_2.a_2("pubdate", "INTEGER", false, 0, (String) null, 1));
                hashMap4.put("rubricname", new k1.f_2.a_2("rubricname", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("source", new k1.f_2.a_2("source", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("title", new k1.f_2.a_2("title", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("url", new k1.f_2.a_2("url", "TEXT", false, 0, (String) null, 1));
                // The only column in this check given a default, "0", matching DEFAULT 0 in the
                // CREATE statement.
                hashMap4.put("is_hidden", new k1.f_2.a_2("is_hidden", "INTEGER", true, 0, "0", 1));
                k1.f_2 tableInfo4 = new k1.f_2("favorite_news", hashMap4, new HashSet(0), new HashSet(0));
                k1.f_2 read4 = k1.f_2.a(_db, "favorite_news");
                // Unlike the three earlier checks, this last one returns success directly when it
                // matches.
                if (tableInfo4.equals(read4)) {
                    return new d0_2.b_2(true, (String) null);
                }
                return new d0_2.b_2(false, "favorite_news(ru.pelraro.mailnews.data.database.legacy.FavNewsItem).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
            }
        }, "c87bd5c96043072b84dd92f9c57d0fed", "2030d0cb566f7f2cf82ad4b0f773a2c0");
        Context context = config.b;
        String str = config.c;
        // The context is checked only after the delegate is built, so a missing context throws
        // IllegalArgumentException before anything reaches config.a.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Builds the helper configuration from the context, the name in config.c and the delegate;
        // config.a.a turns it into the e_2 that is returned.
        e_2.b_2 helperConfiguration = new e_2.b_2(context, str, openHelperDelegate, false);
        return config.a.a(helperConfiguration);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        hashMap.put(RubricDaoApi.class, Collections.emptyList());
        hashMap.put(ViewedItemDaoApi.class, Collections.emptyList());
        hashMap.put(FavNewsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public InvalidationTracker d() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "rubrics", "viewed_item", "user_selected_rubrics", "favorite_news");
    }

    @Override
    public List<j1.b_2> f(Map<Class<? extends j1.a_2>, j1.a_2> map) {
        List<j1.b_2> asList = Arrays.asList(new j1.b_2[]{new Migration2To3(), new Migration3To4(), new Migration4To5()});
        return asList;
    }

    @Override
    public Set<Class<? extends j1.a_2>> g() {
        return new HashSet();
    }

    @Override
    public FavNewsDao favoriteNewsDao() {
        FavNewsDao favNewsDao;
        if (this._favoriteNewsDao != null) {
            return this._favoriteNewsDao;
        }
        synchronized (this) {
            if (this._favoriteNewsDao == null) {
                this._favoriteNewsDao = new FavNewsDaoImpl(this);
            }
            favNewsDao = this._favoriteNewsDao;
        }
        return favNewsDao;
    }

    @Override
    public RubricDaoApi rubricDao() {
        RubricDaoApi rubricDaoApi;
        if (this._rubricDao != null) {
            return this._rubricDao;
        }
        synchronized (this) {
            if (this._rubricDao == null) {
                this._rubricDao = new RubricDao(this);
            }
            rubricDaoApi = this._rubricDao;
        }
        return rubricDaoApi;
    }

    @Override
    public ViewedItemDaoApi viewedItemDao() {
        ViewedItemDaoApi viewedItemDaoApi;
        if (this._viewedItemDao != null) {
            return this._viewedItemDao;
        }
        synchronized (this) {
            if (this._viewedItemDao == null) {
                this._viewedItemDao = new ViewedItemDao(this);
            }
            viewedItemDaoApi = this._viewedItemDao;
        }
        return viewedItemDaoApi;
    }
}
