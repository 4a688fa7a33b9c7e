package dao;

/**
 * The rubrics DAO as NewsDatabase hands it out; app.storage.dao.RubricDaoContract holds its calls.
 */
public interface RubricDaoApi {
}
