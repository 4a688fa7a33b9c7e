package ru.vellavio.mailnews.db;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.CurrencyNews;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.vellavio.mailnews.beans.JamUp;
import ru.vellavio.mailnews.beans.Locality;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsMain;
import ru.vellavio.mailnews.beans.NewsTag;
import ru.pelraro.contentapps.engine.beans.NotificationNews;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.vellavio.mailnews.beans.Rubric;
import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.beans.StoryMain;
import ru.vellavio.mailnews.beans.Weather;
import ru.vellavio.mailnews.constants.DB;
import ru.vellavio.mailnews.interfaces.IAmPhoto;
import ru.vellavio.mailnews.utils.Utils;

/**
 * Класс для работы с внутренней и внешней базой данных
 * 
 */
public enum DatabaseManager 
{
	/**
	 * A single instance serves the whole app. init must run before any other method, because until
	 * then both helpers are null.
	 */
	INSTANCE;

	/** The older callers' name of {@link #INSTANCE}. */
	public static DatabaseManager getInstanceDatabaseManager() {
		return INSTANCE;
	}

	/**
	 * The inner helper holds feed, informer, favorite and comment tables. The outer helper holds
	 * Locality, ArticleBean and GalleryPhotoBean.
	 */
	private InnerDatabaseHelper innerHelperDB;
	private OuterDatabaseHelper outerHelperDB;

	/**
	 * Инициализация класса
	 * 
	 * @param context - контекст
	 */
	public void init(Context context) {
		innerHelperDB = new InnerDatabaseHelper(context);
		outerHelperDB = new OuterDatabaseHelper(context);
	}

	/**
	 * Reports whether init has run.
	 */
	public boolean isExist() {
		return innerHelperDB != null && outerHelperDB != null;
	}

	/**
	 * Функция добавляет данные в базу с новыми по подпискам (ответом являются одна или более лент для конкретной ленты rubricId).
	 * Первая лента с конкретной rubricId попавшаяся в списке data будет являться главной для следующих,
	 * всем остальным добавит parentId первой, а так же все в той же группе(GroupSub = первой ленте).
	 * Это происходит с целью сгрупировать ленты конкретной rubricId и сохранить хронологию
	 * 
	 * @param data - список лент
	 * @throws Exception
	 */
	public void addNewsBlocFromMyFeed(List<NewsBloc> data) throws Exception {
		if (data == null || data.size() == 0) {
			return;
		}
		//расставляем родителей
		initGroupFromMyFeed(data);
		addNewsBloc(data);
	}

	/**
	 * Функция добавляет список лент
	 * <p/>
	 * Если данные получены из родительской рубрики
	 * добавится группировка по родительской категории
	 * иначе по рубрике
	 * 
	 * @param data список лент
	 * @throws Exception
	 */
	public void addNewsBloc(List<NewsBloc> data, boolean fromParentRubric) throws Exception {
		if (data == null || data.size() == 0) {
			return;
		}
		if (fromParentRubric) {
			initGroupFromParentRubric(data);
		} else {
			initGroupFromChildRubric(data);
		}
		addNewsBloc(data);
	}

	/**
	 * Функция добавляет данные в базу
	 * 
	 * @param data - список лент для добавления
	 * @throws Exception
	 */
	public void addNewsBloc(final List<NewsBloc> data) throws Exception {
		final Dao<NewsBloc, Long> dao = innerHelperDB.getDaoFor(NewsBloc.class);
		dao.callBatchTasks(new Callable<Void>() {
			
			@Override
			public Void call() throws Exception {
				
				int size = data.size();
				for (int i = 0; i < size; i++) {
					NewsBloc news = data.get(i);
					dao.createOrUpdate(news);
				}
				
				return null;
			}
		});
	}

	/**
	 * Функция расставляет родителей лентам в списке data
	 * Первая лента с конкретной rubricId попавшаяся в списке data будет являться главной для следующих,
	 * всем остальным добавит parentId первой, а так же все в той же группе(GroupSub = первой ленте).
	 * Это происходит с целью сгрупировать ленты конкретной rubricId и сохранить хронологию
	 *
	 * @param data - список лент
	 */
	private void initGroupFromMyFeed(List<NewsBloc> data) {
		int size = data.size();
		// The first item of each rubric fixes that rubric's groupsub. For example, ids 100, 101
		// and 102 with rubrics 5, 7 and 5 give groupsub values 100, 101 and 100. Group is always
		// the item's own id. List order therefore decides which item leads each rubric.
		HashMap<Long, Long> groupSubByRubricId = new HashMap<Long, Long>();
		for (int i = 0; i < size; i++) {
			NewsBloc news = data.get(i);
			Long rubricId = Long.valueOf(news.getRubricId());

			if (!groupSubByRubricId.containsKey(rubricId)) {
				groupSubByRubricId.put(rubricId, news.getId());
			}
			long groupSub = groupSubByRubricId.get(rubricId).longValue();
			news.setGroupsub(groupSub);
			news.setGroup(news.getId());
		}
	}

	/**
	 * Функция устанавливает одну inner-группу для всего списка
	 * т.к. список данных получен из одной родительской рубрики,
	 * установит outer-группу аналогично той что с inner
	 *
	 * @param data список лент
	 */
	private void initGroupFromParentRubric(List<NewsBloc> data) {
		int size = data.size();
		// The caller guarantees the list is not empty. Every item gets the first item's id as both
		// group and groupsub. For example, ids 100, 101 and 102 all get 100/100.
		long group = data.get(0).getId();
		for (int i = 0; i < size; i++) {
			NewsBloc news = data.get(i);
			news.setGroup(group);
			news.setGroupsub(group);
		}
	}

	/**
	 * Функция устанавливает две разных группы
	 *
	 * @param data
	 */
	private void initGroupFromChildRubric(List<NewsBloc> data) {
		int size = data.size();
		// The caller guarantees the list is not empty. Group is each item's own id, and groupsub
		// is the first item's id. For example, ids 100 and 101 give 100/100 and 101/100.
		long groupSub = data.get(0).getId();
		for (int i = 0; i < size; i++) {
			NewsBloc news = data.get(i);
			news.setGroup(news.getId());
			news.setGroupsub(groupSub);
		}
	}

	/**
	 * Функция для добавления списка фотогалерей
	 * 
	 * @param data - фотогалереи
	 * @throws Exception
	 */
	public void addGalleriesBloc(List<GalleriesBloc> data) throws Exception {
		if (data == null) {
			return;
		}
		int size = data.size();
		if (size == 0) {
			return;
		}
		// Every gallery in this batch gets the first gallery's id as its group.
		long group = data.get(0).getId();
		for (int i = 0; i < size; i++) {
			GalleriesBloc gallery = data.get(i);
			gallery.setGroup(group);
		}
		final Dao<GalleriesBloc, Long> dao = innerHelperDB.getDaoFor(GalleriesBloc.class);
		dao.callBatchTasks(new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				int size = data.size();
				for (int i = 0; i < size; i++) {
					GalleriesBloc gallery = data.get(i);
					dao.createOrUpdate(gallery);
				}

				return null;
			}
		});
	}

	/**
	 * Функция для добавления списка инфографики
	 * 
	 * @param data - инфографика
	 * @throws Exception
	 */
	public void addInfographics(List<Infographic> data) throws Exception {
		if (data == null) {
			return;
		}
		int size = data.size();
		if (size == 0) {
			return;
		}
		// Every item in this batch gets the first item's id as its group.
		long group = data.get(0).getId();
		for (int i = 0; i < size; i++) {
			Infographic infogr = data.get(i);
			infogr.setGroup(group);
		}
		final Dao<Infographic, Long> dao = innerHelperDB.getDaoFor(Infographic.class);
		dao.callBatchTasks(new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				int size = data.size();
				for (int i = 0; i < size; i++) {
					Infographic infogr = data.get(i);
					dao.createOrUpdate(infogr);
				}

				return null;
			}
		});
	}

	public void addLocality(List<Locality> data) throws Exception {
		if (data == null) {
			return;
		}
		final int size = data.size();
		if (size == 0) {
			return;
		}

		// Localities live in the outer database. Rows are matched by id.
		final Dao<Locality, Long> dao = outerHelperDB.getDaoFor(Locality.class);
		dao.callBatchTasks(new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				for (int i = 0; i < size; i++) {
					Locality loc = data.get(i);
					dao.createOrUpdate(loc);
				}

				return null;
			}
		});
	}

	public List<Locality> getLocality(Long parentid) throws Exception {
		Dao<Locality, Long> dao = outerHelperDB.getDaoFor(Locality.class);
		// Returns the direct children of parentid only.
		return dao.queryForEq("parentid", parentid);
	}

	/**
	 * Функция для добавления списка сюжета
	 *
	 * @param data
	 * @param storyId
	 * @throws Exception
	 */
	public void addStoryMain(List<NewsBloc> data, long storyId) throws Exception {
		if (data == null) {
			return;
		}
		final int size = data.size();
		if (size == 0) {
			return;
		}
		final List<StoryMain> stories = new ArrayList<StoryMain>(size);
		// Every StoryMain row in this call gets the first news id as its group, while each
		// NewsBloc gets its own id as both group and groupsub. For example, news ids 40, 41 and 42
		// with story 7 give StoryMain rows (40,7), (41,7) and (42,7), all with group 40.
		long groupStory = data.get(0).getId();
		for (int i = 0; i < size; i++) {
			NewsBloc newsBloc = data.get(i);
			//группируем ленты, для правильного отображения надо указать группы
			newsBloc.setGroup(newsBloc.getId());
			newsBloc.setGroupsub(newsBloc.getId());

			// Начинка из новостного сюжета
			StoryMain story = new StoryMain();
			story.setGroup(groupStory);
			story.setIdNews(newsBloc.getId());
			story.setIdStory(storyId);
			story.setPubDate(newsBloc.getPubDate());
			story.setStoreDate(newsBloc.getStoreDate());
			stories.add(story);
		}

		final Dao<NewsBloc, Long> dao = innerHelperDB.getDaoFor(NewsBloc.class);
		dao.callBatchTasks(new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				int size = data.size();
				for (int i = 0; i < size; i++) {
					NewsBloc newsBloc = data.get(i);

					dao.createOrUpdate(newsBloc);

				}

				return null;
			}
		});

		// StoryMain rows are matched by the pair (idnews, idstory). For a row that already exists,
		// only its "gr" group column is rewritten. The NewsBloc batch above and this transaction
		// are committed separately, so a failure here leaves the news rows already saved.
		final Dao<StoryMain, Long> daoStory = innerHelperDB.getDaoFor(StoryMain.class);

		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				for (int i = 0; i < size; i++) {
					StoryMain camp = stories.get(i);
					// Only _id is needed, to decide between create and an update by _id.
					QueryBuilder<StoryMain, Long> builder = daoStory.queryBuilder();

					//оптимизация, т.к. данный запрос не юзает при добавлении
					builder.selectColumns("_id");

					builder
						.where()
							.eq("idnews", camp.getIdNews())
						.and()
							.eq("idstory", camp.getIdStory());

					StoryMain storedStory = daoStory.queryForFirst(builder.prepare());
					if (storedStory == null) {
						daoStory.create(camp);
					} else {
						UpdateBuilder<StoryMain, Long> updateBuilder = daoStory.updateBuilder();
						updateBuilder.updateColumnValue("gr", camp.getGroup())
								.where()
								.eq("_id", storedStory.getId());
						daoStory.update(updateBuilder.prepare());
					}
				}

				return null;
			}
		});
	}

	public void addNewsTag(List<NewsBloc> data, long tagId) throws Exception {
		if (data == null) {
			return;
		}
		final int size = data.size();
		if (size == 0) {
			return;
		}
		final List<NewsTag> tagNews = new ArrayList<NewsTag>(size);

		// Same scheme as addStoryMain, keyed by (idnews, idtag). Tag rows are grouped by the first
		// news id. The NewsBloc batch and the tag transaction commit separately.
		long groupTag = data.get(0).getId();
		for (int i = 0; i < size; i++) {
			NewsBloc newsBloc = data.get(i);
			//группируем ленты, для правильного отображения надо указать группы
			newsBloc.setGroup(newsBloc.getId());
			newsBloc.setGroupsub(newsBloc.getId());

			NewsTag news = new NewsTag();
			news.setGroup(groupTag);
			news.setIdNews(newsBloc.getId());
			news.setIdTag(tagId);
			news.setPubDate(newsBloc.getPubDate());
			news.setStoreDate(newsBloc.getStoreDate());
			tagNews.add(news);
		}

		final Dao<NewsBloc, Long> dao = innerHelperDB.getDaoFor(NewsBloc.class);
		dao.callBatchTasks(new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				int size = data.size();
				for (int i = 0; i < size; i++) {
					NewsBloc newsBloc = data.get(i);
					dao.createOrUpdate(newsBloc);

				}

				return null;
			}
		});

		final Dao<NewsTag, Long> daoTag = innerHelperDB.getDaoFor(NewsTag.class);

		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				for (int i = 0; i < size; i++) {
					NewsTag newsTag = tagNews.get(i);

					// Only _id is fetched; it is used for the update below.
					QueryBuilder<NewsTag, Long> builder = daoTag.queryBuilder();

					//оптимизация, т.к. данный запрос не юзает при добавлении
					builder.selectColumns("_id");

					builder
							.where()
							.eq("idnews", newsTag.getIdNews())
							.and()
							.eq("idtag", newsTag.getIdTag());

					NewsTag storedTag = daoTag.queryForFirst(builder.prepare());
					if (storedTag == null) {
						daoTag.create(newsTag);
					} else {
						UpdateBuilder<NewsTag, Long> updateBuilder = daoTag.updateBuilder();
						updateBuilder.updateColumnValue("gr", newsTag.getGroup())
								.where()
								.eq("_id", storedTag.getId());
						daoTag.update(updateBuilder.prepare());
					}
				}

				return null;
			}
		});
	}



	/**
	 * Функция позволяет извлечь инфографику из базы
	 * 
	 * @param id - идентификационный номер инфографики
	 * @return инфографика
	 * @throws SQLException
	 */
	public Infographic getInfographic(long id) throws SQLException {
		Dao<Infographic, Long> dao = innerHelperDB.getDaoFor(Infographic.class);
		return dao.queryForId(id);
	}

	/**
	 * Функция для добавления данных, которые получаем с сервера при запросе сюжетов
	 *
	 * @param data данные которые получили с сервера(сюжеты)
	 * @throws Exception
	 */
	public void addStoryBloc(List<StoryBloc> data) throws Exception {
		if (data == null) {
			return;
		}
		int size = data.size();
		if (size == 0) {
			return;
		}
		// Every story in this batch gets the first story's id as its group.
		long group = data.get(0).getId();
		for (int i = 0; i < size; i++) {
			StoryBloc storyBloc = data.get(i);
			storyBloc.setGroup(group);
		}
		final Dao<StoryBloc, Long> dao = innerHelperDB.getDaoFor(StoryBloc.class);
		dao.callBatchTasks(new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				int size = data.size();
				for (int i = 0; i < size; i++) {
					StoryBloc storyBloc = data.get(i);
					dao.createOrUpdate(storyBloc);
				}

				return null;
			}
		});
	}

	/**
	 * Функция для удаления данных, которые получаем с сервера при запросе первой инфы на главном экране
	 *
	 * @throws Exception
	 */
	public void clearNewsMain() throws Exception {
		Dao<NewsMain, Long> dao = innerHelperDB.getDaoFor(NewsMain.class);
		DeleteBuilder<NewsMain, Long> deleteBuilder = dao.deleteBuilder();
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Функция для добавления данных по NewsMain, старые данные с тем же parentId удаляются
	 *
	 * @param data данные которые получили с сервера
	 * @throws Exception
	 */
	public void addNewsMain(List<NewsMain> data) throws Exception {
		if (data == null) {
			return;
		}
		final int size = data.size();
		if (size == 0) {
			return;
		}
		final Dao<NewsMain, Long> dao = innerHelperDB.getDaoFor(NewsMain.class);
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				// Only the first item's parentId is used to delete old rows. All items are assumed
				// to share it, and rows with other parentIds are kept. The delete and the inserts
				// share one transaction, so a failed insert leaves the old rows in place.
				long parentId = data.get(0).getParentId();
				DeleteBuilder<NewsMain, Long> deleteBuilder = dao.deleteBuilder();
				deleteBuilder.where().eq("parentid", parentId);
				dao.delete(deleteBuilder.prepare());
				for(int i = 0; i< size; i++) {
					NewsMain newsMain = data.get(i);
					dao.create(newsMain);
				}
				return null;
			}
		});
	}

	/**
	 * Функция для добавления новости в избранное
	 * @param fav
	 * @throws Exception
	 */
	public void addFavBloc(final FavBloc fav) throws Exception {
		if(fav == null) {
			return;
		}
		final Dao<FavBloc, Long> dao = innerHelperDB.getDaoFor(FavBloc.class);
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				// FavBloc is unique by the pair (newsid, itemtype), and itemtype is stored as an
				// ordinal. Reordering the FavBloc.Type constants would change the meaning of rows
				// already stored. The lookup and the insert share one transaction, so a second add
				// of the same pair is ignored.
				PreparedQuery<FavBloc> preparedQuery = dao.queryBuilder().where().eq("newsid", fav.getItemId()).and().eq("itemtype", fav.getItemType()).prepare();
				List<FavBloc> favBlocs = dao.query(preparedQuery);
				if(favBlocs.size() == 0){
					dao.create(fav);
				}
				return null;
			}
		});

	}

	/**
	 * Функция для удаления новости из избранного
	 * @param itemId
	 * @param itemType
	 * @throws Exception
	 */
	public void deleteFavBloc(final long itemId, int itemType) throws Exception {
		Dao<FavBloc, Long> dao = innerHelperDB.getDaoFor(FavBloc.class);
		DeleteBuilder<FavBloc, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().eq("newsid", itemId).and().eq("itemtype", itemType);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Функция для удаления новости из избранного
	 *
	 * @param itemId
	 * @param itemType
	 * @throws Exception
	 */
	public void deleteFavBloc(final long itemId, FavBloc.Type itemType) throws Exception {
		// Stores and matches the ordinal, so it must agree with how addFavBloc and isFavorite
		// encode itemtype.
		deleteFavBloc(itemId, itemType.ordinal());
	}

	/**
	 * Функция для определения избранная ли это новость
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public boolean isFavorite(long id, FavBloc.Type itemType) throws Exception {
		Dao<FavBloc, Long> dao = innerHelperDB.getDaoFor(FavBloc.class);
		QueryBuilder<FavBloc, Long> queryBuilder = dao.queryBuilder();
		queryBuilder.setCountOf(true); 
		queryBuilder.where().eq("newsid", id).and().eq("itemtype", itemType.ordinal());
		long count = dao.countOf(queryBuilder.prepare());
		if(count != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Функция добавления данных главной страницы, старые данные (если такие уже существуют) удаляются
	 * 
	 * @param data данные главной страницы
	 * @throws Exception
	 */
	public void addMainPageNews(List<MainPageNews> data) throws Exception {
		if (data == null) {
			return;
		}
		
		final int size = data.size();
		if (size == 0) {
			return;
		}
		final Dao<MainPageNews, Long> dao = innerHelperDB.getDaoFor(MainPageNews.class);
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				// The table is cleared only when there are new rows. An empty or null list returns
				// early and leaves the old page intact. The clear and the inserts are atomic.
				TableUtils.clearTable(innerHelperDB.getConnectionSource(), MainPageNews.class);
				for (int i = 0; i < size; i++) {
					MainPageNews mpn = data.get(i);
					dao.create(mpn);
				}

				return null;
			}
		});
	}

	/**
	 * 
	 * @return connection
	 * @throws SQLException
	 */
	public DatabaseConnection getDBConnection() throws SQLException {
		// Returns a read-only connection from the inner source. The caller should return it with
		// releaseConnection on that same source.
		return innerHelperDB.getConnectionSource().getReadOnlyConnection();
	}

	/**
	 * 
	 * @return NewsBloc dao
	 * @throws SQLException
	 */
	public Dao<NewsBloc, Long> getNewsBlocDao() throws SQLException {
		return innerHelperDB.getDaoFor(NewsBloc.class);
	}

	/**
	 *
	 * @return NewsMain dao
	 * @throws SQLException
	 */
	public Dao<NewsMain, Long> getNewsMainDao() throws SQLException {
		return innerHelperDB.getDaoFor(NewsMain.class);
	}

	public Dao<MainPageNews, Long> getMainPageNewsDao() throws SQLException {
		return innerHelperDB.getDaoFor(MainPageNews.class);
	}

	/**
	 * 
	 * @return GalleriesBloc dao
	 * @throws SQLException
	 */
	public Dao<GalleriesBloc, Long> getGalleriesBlocDao() throws SQLException {
		return innerHelperDB.getDaoFor(GalleriesBloc.class);
	}

	/**
	 *
	 *
	 * @return FavBloc dao
	 * @throws SQLException
	 */
	public Dao<FavBloc, Long> getFavBlocDao() throws SQLException {
		return innerHelperDB.getDaoFor(FavBloc.class);
	}

	/**
	 * 
	 * @return Infographic dao
	 * @throws SQLException
	 */
	public Dao<Infographic, Long> getInfogrDao() throws SQLException {
		return innerHelperDB.getDaoFor(Infographic.class);
	}

	/**
	 *
	 *
	 * @return StoryBloc dao
	 * @throws SQLException
	 */
	public Dao<StoryBloc, Long> getStoryBlocDao() throws SQLException {
		return innerHelperDB.getDaoFor(StoryBloc.class);
	}

	/**
	 *
	 * @return StoryMain dao
	 * @throws SQLException
	 */
	public Dao<StoryMain, Long> getStoryMainDao() throws SQLException {
		return innerHelperDB.getDaoFor(StoryMain.class);
	}

	public Dao<NewsTag, Long> getNewsTagDao() throws SQLException {
		return innerHelperDB.getDaoFor(NewsTag.class);
	}



	/**
	 * 
	 * @return SearchNews dao
	 * @throws SQLException
	 */
	public Dao<SearchNews, Long> getSearchNewsDao() throws SQLException {
		return innerHelperDB.getDaoFor(SearchNews.class);
	}
	
	/**
	 * 
	 * @return CommentsBean dao
	 * @throws SQLException
	 */
	public Dao<CommentsBean, Long> getCommentsDao() throws SQLException {
		return innerHelperDB.getDaoFor(CommentsBean.class);
	}

	/**
	 * Функция добавления данных в результатах поиска
	 * 
	 * @param data данные из поиска
	 * @throws Exception
	 */
	public void addSearchNews(List<SearchNews> data) throws Exception {
		if (data == null) {
			return;
		}
		final int size = data.size();
		if (size == 0) {
			return;
		}
		final Dao<SearchNews, Long> dao = innerHelperDB.getDaoFor(SearchNews.class);
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				
				for (int i = 0; i < size; i++) {
					SearchNews searchNews = data.get(i);
					dao.createOrUpdate(searchNews);
				}

				return null;
			}
		});
	}
	
	/**
	 * Функция добавления списка рубрик, старые рубрики удаляются
	 * 
	 * @param data список рубрик
	 * @throws Exception
	 */
	public void addRubric(List<Rubric> data) throws Exception {
		if (data == null) {
			return;
		}
		final int size = data.size();
		if (size == 0) {
			return;
		}
		final Dao<Rubric, Long> dao = innerHelperDB.getDaoFor(Rubric.class);
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				
				// The whole table is replaced atomically. An empty list keeps the previous
				// rubrics.
				TableUtils.clearTable(innerHelperDB.getConnectionSource(), Rubric.class);
				
				for (int i = 0; i < size; i++) {
					Rubric rubric = data.get(i);
					dao.create(rubric);
				}

				return null;
			}
		});
	}

	public ArrayList<Rubric> getRubric() throws SQLException {
		Dao<Rubric, Long> dao = innerHelperDB.getDaoFor(Rubric.class);
		List<Rubric> result = dao.queryForAll();
		// This cast holds only while queryForAll returns an ArrayList.
		return (ArrayList<Rubric>) result;
	}

	/** The stored rubric with this id; null when there is none or it can't be read. */
	public RubricBase getRubricBase(long id) {
		try {
			return getRubricDao().queryForId(id);
		} catch (SQLException e) {
			return null;
		}
	}

	public Dao<Rubric, Long> getRubricDao() throws SQLException {
		return innerHelperDB.getDaoFor(Rubric.class);
	}

	/**
	 * Функция для добавления и обновления всплывающих пробок
	 * 
	 * @param data всплывающие пробки
	 * @throws Exception
	 */
	public void addJamUp(final JamUp data) throws Exception {
		final Dao<JamUp, Long> dao = innerHelperDB.getDaoFor(JamUp.class);
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				
				// The table is cleared even when data is null, so passing null wipes the stored
				// jam info.
				TableUtils.clearTable(innerHelperDB.getConnectionSource(), JamUp.class);
				if (data != null) {
					dao.create(data);
				}

				return null;
			}
		});
	}

	/**
	 * 
	 * @return всплывающие пробки
	 * @throws SQLException
	 */
	public JamUp getJamUp() throws SQLException {
		Dao<JamUp, Long> dao = innerHelperDB.getDaoFor(JamUp.class);
		// Finds the row only if the stored JamUp has id 0. The table holds at most one row,
		// because addJamUp clears it before each insert.
		return dao.queryForId(0L); //т.к. в базе одна строка.
	}

	/**
	 * Функция для добавления данных по валюте
	 * 
	 * @param data данные по валюте
	 * @throws Exception
	 */
	public void addCurrency(List<Currency> data) throws Exception {
		if (data == null) {
			return;
		}
		final int size = data.size();
		if (size == 0) {
			return;
		}
		final Dao<Currency, Long> dao = innerHelperDB.getDaoFor(Currency.class);
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				
				// The table is replaced atomically. An empty list keeps the previous values.
				TableUtils.clearTable(innerHelperDB.getConnectionSource(), Currency.class);
				for(int i = 0; i < size; i++) {
					Currency c = data.get(i);
					dao.create(c);
				}

				return null;
			}
		});
	}

	/**
	 * 
	 * @return информация о валюте
	 * @throws SQLException
	 */
	public List<Currency> getCurrency() throws SQLException {
		Dao<Currency, Long> dao = innerHelperDB.getDaoFor(Currency.class);
		return dao.queryForAll();
	}

	/**
	 * Функция для добавления данных по погоде
	 * 
	 * @param data данные по погоде
	 * @throws Exception
	 */
	public void addWeather(List<Weather> data) throws Exception {
		if (data == null) {
			return;
		}
		final int size = data.size();
		if (size == 0) {
			return;
		}
		final Dao<Weather, Long> dao = innerHelperDB.getDaoFor(Weather.class);
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				
				// The table is replaced atomically. An empty list keeps the previous values.
				TableUtils.clearTable(innerHelperDB.getConnectionSource(), Weather.class);
				for(int i=0; i<size; i++) {
					dao.create(data.get(i));
				}

				return null;
			}
		});
	}

	/**
	 * 
	 * @return данные по погоде
	 * @throws SQLException
	 */
	public List<Weather> getWeather() throws SQLException {
		Dao<Weather, Long> dao = innerHelperDB.getDaoFor(Weather.class);
		return dao.queryForAll();
	}

	/**
	 * Функция для добавления данных по курсу валют
	 * 
	 * @param data данные по курсу валют
	 * @throws Exception
	 */
	public void addCurrencyNews(List<CurrencyNews> data) throws Exception {
		if (data == null) {
			return;
		}
		final int size = data.size();
		if (size == 0) {
			return;
		}
		final Dao<CurrencyNews, Long> dao = innerHelperDB.getDaoFor(CurrencyNews.class);
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				
				// The table is replaced atomically. An empty list keeps the previous values.
				TableUtils.clearTable(innerHelperDB.getConnectionSource(), CurrencyNews.class);
				for(int i=0; i<size; i++) {
					dao.create(data.get(i));
				}

				return null;
			}
		});
	}

	/**
	 * 
	 * @return список новостей по валюте
	 * @throws SQLException
	 */
	public List<CurrencyNews> getCurrencyNews() throws SQLException {
		Dao<CurrencyNews, Long> dao = innerHelperDB.getDaoFor(CurrencyNews.class);
		QueryBuilder<CurrencyNews, Long> builder = dao.queryBuilder();
		// Newest first by pubdate.
		builder.orderBy("pubdate", false); // Отображаем новости в порядке от нового к старому
		return dao.query(builder.prepare());
	}

	/**
	 * Сохружаем темы в БД
	 * 
	 * @param ar
	 * @throws Exception
	 */
	public void addArticles(final Vector<ArticleBean> ar) throws Exception {
		final Dao<ArticleBean, Long> dao = outerHelperDB.getDaoFor(ArticleBean.class);
		dao.callBatchTasks(new Callable<Void>() {

			@Override
			public Void call() throws SQLException {
				
				for(ArticleBean ab : ar) {
					dao.createOrUpdate(ab);
					// если есть связанные темы и их нет в базе, добавляем их
					for (ArticleBean b : asArticleBeans(ab.getRelatedNews())) {
						dao.createIfNotExists(b);
					}
				}
				
				return null;
			}
		});
	}
	
	/**
	 * Сохружаем тему в БД
	 * 
	 * @param article
	 * @throws SQLException
	 */
	public void addArticle(ArticleBean article) throws SQLException {
		// The main article is saved before the batch and outside it. A failure while inserting
		// related articles is swallowed and does not undo this save.
		final Dao<ArticleBean, Long> dao = outerHelperDB.getDaoFor(ArticleBean.class);
		dao.createOrUpdate(article);
		final List<ArticleBean> relatedNews = asArticleBeans(article.getRelatedNews());
		if (!Utils.isEmptyOrNull(relatedNews)) {
			try {
				dao.callBatchTasks(new Callable<Void>() {

					@Override
					public Void call() throws SQLException {
						// если есть связанные темы и их нет в базе, добавляем их
						for (int i = 0; i < relatedNews.size(); i++) {
							// createIfNotExists never overwrites an article that is already
							// stored, for example one saved with its full text, with a
							// related-news entry.
							dao.createIfNotExists(relatedNews.get(i));
						}
						return null;
					}
				});
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Функция обновляет количество комментариев до записи в базе
	 * 
	 * @param article
	 * @throws SQLException
	 */
	public void updateCountCommentsInArticle(ArticleBean article) throws SQLException {
		Dao<ArticleBean, Long> dao = outerHelperDB.getDaoFor(ArticleBean.class);
		UpdateBuilder<ArticleBean, Long> updBuilder = dao.updateBuilder();
		// Only commentsCount is written, and the rest of the stored article is untouched. If no
		// row has this id, nothing changes.
		updBuilder.updateColumnValue("commentsCount", article.getCountComments()).where().idEq(article.getId());
		dao.update(updBuilder.prepare());		
	}
	
	/**
	 * Достаем статью из базы данных
	 * 
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public ArticleBean getArticle(long id) throws Exception {
		
		final Dao<ArticleBean, Long> dao = outerHelperDB.getDaoFor(ArticleBean.class);		
		ArticleBean bean = dao.queryForId(id);
		// Related articles are loaded only for an article that has text. Otherwise the bean is
		// returned as stored, or null if there is no such id.
		if (bean == null || TextUtils.isEmpty(bean.getText())) {
			return bean;
		}

		try {
			QueryBuilder<ArticleBean, Long> subQueryBuilder = dao.queryBuilder();
			// Related beans are partial: only _id, pubdate and title are filled. They come newest
			// first. If the query fails, the bean keeps whatever related list it had.
			subQueryBuilder.selectColumns("_id", "pubdate", "title");
			subQueryBuilder.where().in("_id", bean.getNewsInTheme());
			subQueryBuilder.orderBy("pubdate", false); // в обратном порядке
			PreparedQuery<ArticleBean> prepared = subQueryBuilder.prepare();
			List<ArticleBean> newsInTheme = dao.query(prepared);
			bean.setRelatedNews(newsInTheme);
		} catch (SQLException e) {
		}
			
		return bean;
	}

	/**
	 * Функция для удаления всех фото по id конкретной фотогалереи
	 * 
	 * @param id id фотогалереи, фото которой необходимо удалить
	 */
	public void deleteGalleryPhotos(long id) {
		try {
			Dao<GalleryPhotoBean, Long> dao = outerHelperDB.getDaoFor(GalleryPhotoBean.class);
			DeleteBuilder<GalleryPhotoBean, Long> deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where().eq("galleryid", id);
			dao.delete(deleteBuilder.prepare());
		} catch (Throwable e) {
			// Errors are logged and not rethrown.
			e.printStackTrace();
		}
	}

	/**
	 * Добавление фото с информацией в базу
	 * 
	 * @param data список фото
	 */
	public void addGalleryPhotos(List<GalleryPhotoBean> data) {
		if (data == null) {
			return;
		}
		final int size = data.size();
		if (size == 0) {
			return;
		}
		try {
			final Dao<GalleryPhotoBean, Long> dao = outerHelperDB.getDaoFor(GalleryPhotoBean.class);
			TransactionManager.callInTransaction(outerHelperDB.getConnectionSource(), new Callable<Void>() {

				@Override
				public Void call() throws Exception {
					for(int i = 0; i<size; i++) {
						dao.createOrUpdate(data.get(i));
					}
					return null;
				}
			});
		} catch (SQLException e) {
		}
	}
	
	/**
	 * Получение информации о галерее по id
	 * 
	 * @param id
	 * @return
	 */
	public GalleriesBloc getGalleryBloc(long id) {
		GalleriesBloc bloc = null;
		try {
			Dao<GalleriesBloc, Long> dao = getGalleriesBlocDao();
			PreparedQuery<GalleriesBloc> query = dao.queryBuilder().where().eq("newsid", id).prepare();
			// Returns null both when no row has this id, because the index error from get(0) is
			// caught, and on any database error.
			bloc = dao.query(query).get(0);
		} catch (Throwable t) {
		}
		return bloc;
	}

	/**
	 * Устанавливаем количество фотографий в галерее
	 * 
	 * @param id
	 * @param count
	 */
	public void setGalleryPhotoCount(long id, int count) {
		try {
			Dao<GalleriesBloc, Long> dao = getGalleriesBlocDao();
			UpdateBuilder<GalleriesBloc, Long> upd = dao.updateBuilder();
			// Only the photocount column changes. An unknown id updates nothing, and errors are
			// only logged.
			upd.updateColumnValue("photocount", count).where().eq("newsid", id);
			dao.update(upd.prepare());
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Функция для получения всех фото по id конкретной фотогалереи
	 * 
	 * @param id id фотогалереи, фото которой необходимо вернуть
	 * @return список фотографий
	 */
	public <T extends IAmPhoto> List<T> getGalleryPhotos(long id) {
		List<GalleryPhotoBean> photos = new ArrayList<GalleryPhotoBean>();
		try {
			Dao<GalleryPhotoBean, Long> dao = outerHelperDB.getDaoFor(GalleryPhotoBean.class);
			QueryBuilder<GalleryPhotoBean, Long> subQueryBuilder = dao.queryBuilder();
			subQueryBuilder.where().eq("galleryid", id);
			PreparedQuery<GalleryPhotoBean> prepared = subQueryBuilder.prepare();
			photos = dao.query(prepared);
		} catch (SQLException e) {
		}
		// This is an unchecked cast. The rows are always GalleryPhotoBean, so T must be a type
		// those objects can be used as. On a SQL error the result is an empty list.
		return (List<T>)photos;
	}

	public void addComments(List<CommentsBean> data) throws Exception {
		if (!Utils.isEmptyOrNull(data)) {
			// Every comment in this batch gets the first comment's id as its group.
			long group = data.get(0).getId();
			for(CommentsBean comment : data) {
				comment.setGroup(group);
			}
			final Dao<CommentsBean, Long> dao = innerHelperDB.getDaoFor(CommentsBean.class);
			dao.callBatchTasks(new Callable<Void>() {

				@Override
				public Void call() throws Exception {
					for(int i=0; i<data.size(); i++) {
						dao.createOrUpdate(data.get(i));
					}
					return null;
				}
			});
		}
	}

	/**
	 * Сохранение новости оповещения
	 *
	 * @param news
	 * @throws Exception
	 */
	public void addNotificationNews(NotificationNews news) throws Exception {
		if (news == null) {
			return;
		}
		final Dao<NotificationNews, Long> dao = innerHelperDB.getDaoFor(NotificationNews.class);
		dao.createOrUpdate(news);
	}

	/**
	 * Получить количество новостей в табе оповещения
	 *
	 * @return
	 * @throws Exception
	 */
	public long getNotificationNewsCount() throws Exception {
		Dao<NotificationNews, Long> dao = innerHelperDB.getDaoFor(NotificationNews.class);
		QueryBuilder<NotificationNews, Long> builder = dao.queryBuilder();
		builder.setCountOf(true);
		return dao.countOf(builder.prepare());
	}

	/**
	 * Получить последнюю новость из оповещения
	 * @return
	 * @throws Exception
	 */
	public NotificationNews getNotificationNewsLast() throws Exception {
		Dao<NotificationNews, Long> dao = innerHelperDB.getDaoFor(NotificationNews.class);
		QueryBuilder<NotificationNews, Long> queryBuilder = dao.queryBuilder();
		// Newest by storedate. Returns null when the table is empty.
		queryBuilder.orderBy("storedate", false);
		return dao.queryForFirst(queryBuilder.prepare());
	}

	/**
	 * получить список из последней новости оповещения
	 *
	 * @return
	 * @throws Exception
	 */
	public List<NotificationNews> getNotificationNews() throws Exception {
		Dao<NotificationNews, Long> dao = innerHelperDB.getDaoFor(NotificationNews.class);
		QueryBuilder<NotificationNews, Long> queryBuilder = dao.queryBuilder();
		// The result holds at most one item, the one with the newest storedate.
		queryBuilder.orderBy("storedate", false).limit(1L);
		return dao.query(queryBuilder.prepare());
	}

	/**
	 * Функция для удаления всех комментариев
	 * 
	 * @throws Exception
	 */
	public void clearComments() throws Exception {
		TableUtils.clearTable(innerHelperDB.getConnectionSource(), CommentsBean.class);
	}
	
	/**
	 * Функция для удаления всех поисковых новостей
	 * 
	 * @throws Exception
	 */
	public void clearSearchNews() throws Exception {
		TableUtils.clearTable(innerHelperDB.getConnectionSource(), SearchNews.class);
	}
	
	/**
	 * Функция для удаления всех данных, касающихся главной страницы (для обновления данных)
	 * @throws Exception
	 */
	public void clearNews() throws Exception {
		// All three tables are cleared together or not at all.
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				TableUtils.clearTable(innerHelperDB.getConnectionSource(), MainPageNews.class);
				TableUtils.clearTable(innerHelperDB.getConnectionSource(), NewsMain.class);
				TableUtils.clearTable(innerHelperDB.getConnectionSource(), NewsBloc.class);

				return null;
			}
		});
	}
	
	/**
	 * Функция для удаления данных о погоде, валюте, пробках и новостях по валютам
	 * 
	 * @throws Exception
	 */
	public void clearInformer() throws Exception {
		// All four informer tables are cleared together or not at all.
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				TableUtils.clearTable(innerHelperDB.getConnectionSource(), JamUp.class);
				TableUtils.clearTable(innerHelperDB.getConnectionSource(), Weather.class);
				TableUtils.clearTable(innerHelperDB.getConnectionSource(), Currency.class);
				TableUtils.clearTable(innerHelperDB.getConnectionSource(), CurrencyNews.class);

				return null;
			}
		});
	}

	public void clearNotificationNews() throws SQLException {
		TableUtils.clearTable(innerHelperDB.getConnectionSource(), NotificationNews.class);
	}

	/**
	 * Удаление лент по дате сохранения кеша 
	 * 
	 * @throws SQLException
	 */
	public void deleteNewsBloc() throws SQLException {
		Dao<NewsBloc, Long> dao = innerHelperDB.getDaoFor(NewsBloc.class);
		DeleteBuilder<NewsBloc, Long> deleteBuilder = dao.deleteBuilder();
		// storedate is compared with System.currentTimeMillis, so it is in epoch milliseconds. The
		// bound is inclusive. For example, with now at 1,000,000 and a window of 600,000, rows
		// with storedate up to 400,000 are deleted.
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление лент по дате сохранения кеша
	 *
	 * @throws SQLException
	 */
	public void deleteNewsMain() throws SQLException {
		Dao<NewsMain, Long> dao = innerHelperDB.getDaoFor(NewsMain.class);
		DeleteBuilder<NewsMain, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}
	
	/**
	 * Удаление данных по главной странице дате сохранения кеша
	 * 
	 * @throws SQLException
	 */
	public void deleteMainPageNews() throws SQLException {
		TransactionManager.callInTransaction(innerHelperDB.getConnectionSource(), new Callable<Void>() {

			@Override
			public Void call() throws Exception {

				Dao<MainPageNews, Long> dao = innerHelperDB.getDaoFor(MainPageNews.class);

				QueryBuilder<MainPageNews, Long> builder = dao.queryBuilder();
				MainPageNews first = dao.queryForFirst(builder.prepare());

				// Only the first row the query returns is checked, and the query has no ORDER BY,
				// so that row is arbitrary. The whole table is then cleared or kept as one unit,
				// never row by row.
				if (first != null && first.getStoreDate() <= System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS) {
					TableUtils.clearTable(innerHelperDB.getConnectionSource(), MainPageNews.class);
				}

				return null;
			}
		});
	}

	/**
	 * Удаление фотогалерей по дате сохранения кеша
	 * 
	 * @throws SQLException
	 */
	public void deleteGalleriesBloc() throws SQLException {
		Dao<GalleriesBloc, Long> dao = innerHelperDB.getDaoFor(GalleriesBloc.class);
		DeleteBuilder<GalleriesBloc, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление инфографики по дате сохранения кеша
	 * 
	 * @throws SQLException
	 */
	public void deleteInfographics() throws SQLException {
		Dao<Infographic, Long> dao = innerHelperDB.getDaoFor(Infographic.class);
		DeleteBuilder<Infographic, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление сюжетов по дате сохранения кеша
	 *
	 * @throws SQLException
	 */
	public void deleteStoryBloc() throws SQLException {
		Dao<StoryBloc, Long> dao = innerHelperDB.getDaoFor(StoryBloc.class);
		DeleteBuilder<StoryBloc, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление лент из сюжетов по дате сохранения кеша
	 *
	 * @throws SQLException
	 */
	public void deleteStoryMain() throws SQLException {
		Dao<StoryMain, Long> dao = innerHelperDB.getDaoFor(StoryMain.class);
		DeleteBuilder<StoryMain, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление лент по тегам по дате сохранения кеша
	 *
	 * @throws SQLException
	 */
	public void deleteNewsTag() throws SQLException {
		Dao<NewsTag, Long> dao = innerHelperDB.getDaoFor(NewsTag.class);
		DeleteBuilder<NewsTag, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление пробок по дате сохранения кеша
	 * 
	 * @throws SQLException
	 */
	public void deleteJamUp() throws SQLException {
		Dao<JamUp, Long> dao = innerHelperDB.getDaoFor(JamUp.class);
		DeleteBuilder<JamUp, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление инфы о погоде по дате сохранения кеша
	 * 
	 * @throws SQLException
	 */
	public void deleteWeather() throws SQLException {
		Dao<Weather, Long> dao = innerHelperDB.getDaoFor(Weather.class);
		DeleteBuilder<Weather, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление инфы о валюте по дате сохранения кеша
	 * 
	 * @throws SQLException
	 */
	public void deleteCurrency() throws SQLException {
		Dao<Currency, Long> dao = innerHelperDB.getDaoFor(Currency.class);
		DeleteBuilder<Currency, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление новостей по валюте кеша
	 * 
	 * @throws SQLException
	 */
	public void deleteCurrencyNews() throws SQLException {
		Dao<CurrencyNews, Long> dao = innerHelperDB.getDaoFor(CurrencyNews.class);
		DeleteBuilder<CurrencyNews, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}
	
	/**
	 * Удаление данных по поиску по дате сохранения кеша
	 * 
	 * @throws SQLException
	 */
	public void deleteSearchNews() throws SQLException {
		Dao<SearchNews, Long> dao = innerHelperDB.getDaoFor(SearchNews.class);
		DeleteBuilder<SearchNews, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление населённых пунктов по дате сохранения кеша
	 *
	 * @throws SQLException
	 */
	public void deleteLocality() throws SQLException {
		// Same cache window as the inner tables, applied to the outer database.
		Dao<Locality, Long> dao = outerHelperDB.getDaoFor(Locality.class);
		DeleteBuilder<Locality, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление фото галерей по дате сохранения кеша
	 * 
	 * @throws SQLException
	 */
	public void deleteGalleries() throws SQLException {
		Dao<GalleryPhotoBean, Long> dao = outerHelperDB.getDaoFor(GalleryPhotoBean.class);
		DeleteBuilder<GalleryPhotoBean, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}
	
	/**
	 * Удаление тематик по дате сохранения кеша
	 * 
	 * @throws SQLException
	 */
	public void deleteArticles() throws SQLException {
		// вытаскиваем ID избранных тем
		final Dao<FavBloc, Long> daoFav = innerHelperDB.getDaoFor(FavBloc.class);
		final QueryBuilder<FavBloc, Long> subQueryBuilder = daoFav.queryBuilder();
		subQueryBuilder.selectColumns("newsid").where().eq("itemtype", FavBloc.Type.NEWS.ordinal());
		List<FavBloc> favIds = daoFav.query(subQueryBuilder.prepare());
		int size = favIds.size();
		ArrayList<Long> ids = new ArrayList<Long>(size);
		for (int i = 0; i < size; i++) {
			ids.add(favIds.get(i).getItemId());
		}
		Dao<ArticleBean, Long> dao = outerHelperDB.getDaoFor(ArticleBean.class);
		DeleteBuilder<ArticleBean, Long> deleteBuilder = dao.deleteBuilder();
		// An article is removed only if it is both older than the cache window and not a favorite
		// news item.
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS).and().notIn("_id", ids);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Удаление новостей оповещений по дате сохранения кеша
	 *
	 * @throws SQLException
	 */
	public void deleteNotificationNews() throws SQLException {
		Dao<NotificationNews, Long> dao = innerHelperDB.getDaoFor(NotificationNews.class);
		DeleteBuilder<NotificationNews, Long> deleteBuilder = dao.deleteBuilder();
		deleteBuilder.where().le("storedate", System.currentTimeMillis() - DB.DELETE_CACHE_TIME_MS);
		dao.delete(deleteBuilder.prepare());
	}

	/**
	 * Deletes NewsBloc rows whose rubricid is the given rubric or one of its direct children (rows
	 * in Rubric whose idParent equals it). Grandchildren are not matched. Any error is swallowed,
	 * so the caller cannot tell whether anything was deleted.
	 */
	public void deleteNewsByRubric(long rubricid) {
		try {
			QueryBuilder<Rubric, Long> subQueryBuilder = INSTANCE.getRubricDao().queryBuilder();
			subQueryBuilder.selectColumns("_id").where().eq("idParent", rubricid).or().eq("_id", rubricid);
			DeleteBuilder<NewsBloc, Long> queryBuilder = INSTANCE.getNewsBlocDao().deleteBuilder();
			queryBuilder.where().in("rubricid", subQueryBuilder);
			INSTANCE.getNewsBlocDao().delete(queryBuilder.prepare());
		} catch (Throwable t) {
		}
	}



	/** The related rows as beans to store: an ArticleBean stays itself, another row is copied into one; null gives an empty list. */
	private static List<ArticleBean> asArticleBeans(List<? extends ru.pelraro.contentapps.engine.beans.RelatedNews> related) {
		List<ArticleBean> beans = new ArrayList<ArticleBean>();
		if (related != null) {
			for (ru.pelraro.contentapps.engine.beans.RelatedNews r : related) {
				beans.add(r instanceof ArticleBean ? (ArticleBean) r : new ArticleBean(r));
			}
		}
		return beans;
	}
}
