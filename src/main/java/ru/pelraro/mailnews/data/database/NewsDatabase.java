/*
 * Declares the abstract database type, extending y_2, with abstract accessors for three
 * data-access objects: rubrics, viewed items and favourite news. NewsDatabase_Impl supplies them,
 * and Companion holds no members.
 */
package ru.pelraro.mailnews.data.database;

import dao.RubricDaoApi;
import dao.ViewedItemDaoApi;

import app.favorites.FavNewsDao;

import app.dispatch.y_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NewsDatabase extends y_2 {
    public static final Companion Companion = new Companion(null);

    public abstract RubricDaoApi rubricDao();

    public abstract ViewedItemDaoApi viewedItemDao();

    public abstract FavNewsDao favoriteNewsDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
