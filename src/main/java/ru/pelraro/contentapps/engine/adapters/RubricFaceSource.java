package ru.pelraro.contentapps.engine.adapters;

import android.content.Context;
import android.os.Bundle;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.table.TableInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.shared.content.common.QueryFactory;
import ru.pelraro.mailnews.arch.deprecated.FaceSource;
import ru.pelraro.mailnews.arch.deprecated.ToastHelper;
import ru.pelraro.mailnews.arch.deprecated.beans.ArticleBean2;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;

/**
 * The article pager's faces read from the list the article was opened from: the rows of the
 * bean's table that QueryFactory selects for the rubric, one face per row's news id, but for the
 * section headers. The table holds every stored row already, so loadMore reads it again and
 * reports the new count.
 */
public class RubricFaceSource implements FaceSource {

    private final Class<?> clazz;
    private final long rubricId;
    private final long parentId;
    private final int fromAdapter;
    private final boolean pageMode;
    private final String searchQuery;
    private final String[] searchTypes;
    private ArticleFace[] faces;

    public RubricFaceSource(Context context, Class<?> clazz, long rubricId, long parentId, int fromAdapter,
                            boolean pageMode, String searchQuery, String[] searchTypes, boolean load) {
        this.clazz = clazz;
        this.rubricId = rubricId;
        this.parentId = parentId;
        this.fromAdapter = fromAdapter;
        this.pageMode = pageMode;
        this.searchQuery = searchQuery;
        this.searchTypes = searchTypes;
        this.faces = load ? read(clazz) : new ArticleFace[0];
    }

    @Override
    public ArticleFace[] getFaces() {
        return faces;
    }

    @Override
    public Bundle getExtras() {
        Bundle extras = new Bundle();
        extras.putLong("extra_currentrubricid", rubricId);
        extras.putLong("extra_parrentrubricid", parentId);
        extras.putInt("extra_from_adapter", fromAdapter);
        extras.putBoolean("extra_rubric_page_mode", pageMode);
        extras.putString("extra_search_query", searchQuery);
        extras.putStringArray("extra_search_type", searchTypes);
        return extras;
    }

    @Override
    public void loadMore(ToastHelper.Callback callback) {
        faces = read(clazz);
        if (callback != null) {
            callback.onResult(faces.length);
        }
    }

    private <T> ArticleFace[] read(Class<T> type) {
        List<ArticleFace> result = new ArrayList<>();
        try {
            Dao<T, Long> dao = QueryFactory.getDao(type);
            TableInfo<T, Long> table = dao.getTableInfo();
            FieldType idField = table.hasColumnName("newsid")
                    ? table.getFieldTypeByColumnName("newsid") : table.getIdField();
            FieldType delimField = table.hasColumnName("isdelim") ? table.getFieldTypeByColumnName("isdelim") : null;
            for (T row : dao.query(QueryFactory.buildQuery(rubricId, parentId, fromAdapter, pageMode, type))) {
                Object id = idField.extractJavaFieldValue(row);
                // a section's header row (isdelim 1) is no article
                if (id instanceof Number && (delimField == null || !Integer.valueOf(1).equals(delimField.extractJavaFieldValue(row)))) {
                    // of the type the list's tap opens the row as (a gallery, a video, else a text), with its title and date
                    result.add(row instanceof ArticleBean2 ? ArticleFace.valueOf((ArticleBean2) row, false, false)
                            : ArticleFace.valueOf(((Number) id).longValue(), ArticleType.TEXT));
                }
            }
        } catch (SQLException | RuntimeException e) {
            e.printStackTrace();
        }
        return result.toArray(new ArticleFace[0]);
    }
}
