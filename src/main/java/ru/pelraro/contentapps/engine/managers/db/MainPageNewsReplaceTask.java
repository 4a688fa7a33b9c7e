/*
 * Rebuilds the MainPageNews table from a list and stores the extra object that some items carry.
 * The table is emptied first, then the first size items are inserted with create. Items in section
 * 10 also upsert a VideoBean through daoVid, and items in section 11 upsert an Infographic through
 * daoInf. The video and infographic tables are not cleared, so their earlier rows remain and any
 * matching ids are updated.
 */
package ru.pelraro.contentapps.engine.managers.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.VideoBean;

final class MainPageNewsReplaceTask implements Callable<Void> {

    final Dao dao;
    final Dao daoVid;
    final Dao daoInf;
    final DatabaseManagerBase manager;
    final int size;
    final List data;

    MainPageNewsReplaceTask(final DatabaseManagerBase manager, final int size, final Dao dao, final List data,
                            final Dao daoVid, final Dao daoInf) {
        this.manager = manager;
        this.size = size;
        this.dao = dao;
        this.data = data;
        this.daoVid = daoVid;
        this.daoInf = daoInf;
    }

    @Override
    public final Void call() throws SQLException {
        TableUtils.clearTable(manager.getInnerDatabaseHelper().getConnectionSource(),
                MainPageNews.class);
        // For example, an item in section 10 whose extra object is an Infographic, or is null,
        // stores only the news row, since instanceof is false in both cases.
        for(int i = 0; i < size; i++) {
            dao.create(data.get(i));

            // section 10 carries a video
            if (((MainPageNews) data.get(i)).getSection() == 10) {
                final Object additionalObject = ((MainPageNews) data.get(i)).getAdditionalObject();
                if (additionalObject instanceof VideoBean)
                    daoVid.createOrUpdate((VideoBean)additionalObject);
            }

            // section 11 carries an infographic
            if (((MainPageNews) data.get(i)).getSection() == 11) {
                final Object additionalObject = ((MainPageNews) data.get(i)).getAdditionalObject();
                if(additionalObject instanceof Infographic)
                    daoInf.createOrUpdate((Infographic)additionalObject);
            }
        }
        return null;
    }
}
