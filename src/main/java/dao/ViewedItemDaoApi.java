package dao;

/**
 * The viewed-items DAO as NewsDatabase hands it out; app.storage.dao.IframeSettings holds its calls.
 */
public interface ViewedItemDaoApi {
}
