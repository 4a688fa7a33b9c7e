/*
 * Turns JSON responses from a news service into the app's bean objects: news lists, the main page
 * and rubric pages, articles, galleries, videos, comments and infographics. Most public methods
 * walk a JSONArray or JSONObject and build one bean per entry, converting second timestamps to
 * milliseconds and HTML titles to plain text. Many of them stamp a single store time per call.
 * Composite parsers such as parseArticle, parseGalleriesBloc and parseVideo reuse the list parsers
 * for related, hot and story news, so changing a list parser changes every page that embeds it.
 * Required fields are read with get* and make the call throw JSONException; several helpers
 * instead catch every Throwable, log it, and return null or skip the entry. Page parsers emit flat
 * lists in which delimiter rows (isDelim 1) act as section headers and priorities order the rows.
 */
package ru.pelraro.contentapps.engine.parsers;

import android.text.Html;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.ArticlePartner;
import ru.pelraro.contentapps.engine.beans.ArticleVideoBean;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.HotNews;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.MyFeedNewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsTag;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.mailnews.arch.models.PartnerNews;
import ru.pelraro.mailnews.arch.models.Rubric;

public class JSONParserBase {
	/**
	 * Created eagerly and shared. The class has no other fields, so each method depends only on
	 * its arguments and the clock, and calls may come in any order.
	 */
	private static JSONParserBase instance = new JSONParserBase();

	public static JSONParserBase getInstance() {
		return instance;
	};


	/**
	 * Each entry goes through parseArticleBean, and entries it rejects (null) are dropped. Any
	 * failure, including a null array, is caught and logged, and the method returns null instead
	 * of a partial list, so callers must accept a null result. ArticleBean objects are added to a
	 * RelatedNews list, so ArticleBean must be a RelatedNews subtype.
	 */
	private static ArrayList<RelatedNews> parseRelatedNews(JSONArray jArrNews) {
		ArrayList<RelatedNews> array = null;
		try {
			array = new ArrayList<RelatedNews>();
			ArticleBean relatedNews = null;
			for (int i = 0, jsize = jArrNews.length(); i < jsize; i++) {

				relatedNews = parseArticleBean(jArrNews.getJSONObject(i));
				if (relatedNews != null) {
					array.add(relatedNews);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
		return array;
	}


	/**
	 * Parses every entry as a full NewsBloc through parseNewsBlocs and keeps only each bloc's
	 * getHotNews() view, in the same order. Any missing required field throws JSONException. The
	 * intermediate list is cleared once its contents have been copied.
	 */
	public List<HotNews> parseHotNews(JSONArray jArrNews) throws JSONException {
		List<HotNews> news = new ArrayList<HotNews>();
		List<NewsBloc> hotList = parseNewsBlocs(jArrNews);
		int hotListSize = hotList.size();
		for (int i = 0; i < hotListSize; i++) {
			NewsBloc newsBloc = hotList.get(i);
			news.add(i, newsBloc.getHotNews());
		}
		hotList.clear();
		return news;
	}

	/**
	 * Same field mapping as parseNewsBlocs, but each entry becomes a MyFeedNewsBloc. All entries
	 * of one call share the store time read before the loop.
	 */
	public ArrayList<MyFeedNewsBloc> parseMyFeedNews(JSONArray jArrNews)
			throws JSONException {
		int jArrNewsSize = jArrNews.length();
		ArrayList<MyFeedNewsBloc> newsBlocs = new ArrayList<MyFeedNewsBloc>(
				jArrNewsSize);
		JSONObject newsBlocJS = null;
		MyFeedNewsBloc newsBloc = null;
		long timeStorage = System.currentTimeMillis();
		for (int i = 0; i < jArrNewsSize; i++) {
			newsBlocJS = jArrNews.getJSONObject(i);
			newsBloc = new MyFeedNewsBloc();
			fillNewsBloc(newsBloc, newsBlocJS, timeStorage);
			newsBlocs.add(newsBloc);
		}
		return newsBlocs;
	}

	/**
	 * One NewsBloc per array entry, filled by fillNewsBloc. The list is presized to the array
	 * length. A single timestamp taken before the loop becomes every bloc's store date, so blocs
	 * from one response compare equal on storeDate.
	 */
	public ArrayList<NewsBloc> parseNewsBlocs(JSONArray jArrNews)
			throws JSONException {
		int jArrNewsSize = jArrNews.length();
		ArrayList<NewsBloc> newsBlocs = new ArrayList<NewsBloc>(jArrNewsSize);
		JSONObject newsBlocJS = null;
		NewsBloc newsBloc = null;
		long timeStorage = System.currentTimeMillis();
		for (int i = 0; i < jArrNewsSize; i++) {
			newsBlocJS = jArrNews.getJSONObject(i);
			newsBloc = new NewsBloc();
			fillNewsBloc(newsBloc, newsBlocJS, timeStorage);
			newsBlocs.add(newsBloc);
		}
		return newsBlocs;
	}

	/**
	 * Parse SearchNews List
	 */
	public ArrayList<SearchNews> parseSearchNews(JSONArray jArrNews)
			throws JSONException {
		// Every entry must carry id, image_A, image_C, image_full, date, title, textPreview and
		// ctype, or the whole call throws. rubric_title and sourceUrl fall back to empty strings.
		// Only the title is HTML-decoded; the preview is stored as received.
		int jArrNewsSize = jArrNews.length();
		ArrayList<SearchNews> newsBlocs = new ArrayList<SearchNews>(
				jArrNewsSize);
		JSONObject newsBlocJS = null;
		SearchNews newsBloc = null;
		for (int i = 0; i < jArrNewsSize; i++) {
			newsBlocJS = jArrNews.getJSONObject(i);
			newsBloc = new SearchNews();
			newsBloc.setNewsId(newsBlocJS.getLong("id"));
			newsBloc.setImageA(newsBlocJS.getString("image_A"));
			newsBloc.setImageC(newsBlocJS.getString("image_C"));
			newsBloc.setImageFull(newsBlocJS.getString("image_full"));
			// The API gives dates in seconds; multiplying by 1000 yields milliseconds, e.g. 1700
			// becomes 1,700,000.
			newsBloc.setPubDate(newsBlocJS.getLong("date") * 1000);
			newsBloc.setRubricName(newsBlocJS.optString("rubric_title", ""));
			newsBloc.setSourceUrl(newsBlocJS.optString("sourceUrl"));
			newsBloc.setTitle(android.text.Html.fromHtml(newsBlocJS.getString("title"))
					.toString());
			newsBloc.setPreviewText(newsBlocJS.getString("textPreview"));
			newsBloc.setcType(newsBlocJS.getString("ctype"));
			newsBlocs.add(newsBloc);
		}
		return newsBlocs;
	}

	/**
	 * Works like parseHotNews but keeps each bloc's getTagNews() view. The result keeps the input
	 * order.
	 */
	public ArrayList<NewsTag> parseNewsTags(JSONArray jArrNews)
			throws JSONException {
		ArrayList<NewsTag> news = new ArrayList<NewsTag>();
		List<NewsBloc> tagList = parseNewsBlocs(jArrNews);
		int tagSize = tagList.size();
		for (int i = 0; i < tagSize; i++) {
			NewsBloc newsBloc = tagList.get(i);
			news.add(i, newsBloc.getTagNews());
		}
		tagList.clear();
		return news;
	}

	/**
	 * The JSON id fills both id and newsId. id, date, source, sourceUrl, title, image_A, image_C,
	 * image_full and textPreview are required, and rubric fields, is_loaded and is_main are
	 * optional. The date is converted from seconds to milliseconds, and title and preview are
	 * HTML-decoded. The caller's timestamp is used so a whole batch shares one store date.
	 */
	private void fillNewsBloc(NewsBloc newsBloc, JSONObject js,
			long timeStorage) throws JSONException {
		newsBloc.setId(js.getLong("id"));
		newsBloc.setNewsId(js.getLong("id"));
		newsBloc.setRubricId(js.optLong("rubric_id"));
		newsBloc.setRubricName(js.optString("rubric_title"));

		newsBloc.setPubDate(js.getLong("date") * 1000);
		newsBloc.setSource(js.getString("source"));
		newsBloc.setSourceUrl(js.getString("sourceUrl"));
		newsBloc.setStoreDate(timeStorage);
		newsBloc.setTitle(android.text.Html.fromHtml(js.getString("title"))
				.toString());
		newsBloc.setImageA(js.getString("image_A"));
		newsBloc.setImageC(js.getString("image_C"));
		newsBloc.setImageFull(js.getString("image_full"));
		newsBloc.setLoaded(js.optBoolean("is_loaded", false));
		newsBloc.setSection(13);
		newsBloc.setMain(js.optInt("is_main"));
		newsBloc.setPreviewText(Html.fromHtml(js.getString("textPreview"))
				.toString());
	}

	/**
	 * Parse hot list, skipping the news with currentNewsId
	 */
	private List<RelatedNews> parseHotNewsExcluding(JSONArray jArrNews,
			long currentNewsId) throws JSONException {
		// Returns an empty list, never null, when the input is empty or every entry is excluded.
		// Every entry whose newsId equals currentNewsId is dropped, not just the first. The
		// HotNews values go into a RelatedNews list, so HotNews must be a RelatedNews subtype.
		List<RelatedNews> news = new ArrayList<RelatedNews>();
		List<HotNews> exceptHotList = parseHotNews(jArrNews);
		if ((exceptHotList != null) && (!exceptHotList.isEmpty())) {
			for (int i = 0; i < exceptHotList.size(); i++)
				if (exceptHotList.get(i).getNewsId() != currentNewsId) {
					news.add(exceptHotList.get(i));
				}
		}
		return news;
	}

	/**
	 * Parse MainPage
	 */
	public ArrayList<MainPageNews> parseMainPage(JSONObject js)
			throws JSONException {
		// Builds the main page as one flat list in this order: the hot_news items with hot_story
		// inserted after the first one, an unnamed delimiter, one category feed, the galleries
		// block (if any), two more feeds, the video block (if any), then the remaining feeds.
		// hot_news, categories_main, galleries and video are read with getJSONArray and must all
		// be present. The final loop overwrites every priority with the row's index, so list order
		// is what callers see as priority.
		ArrayList<MainPageNews> listData = new ArrayList<MainPageNews>();
		long timeStorage = System.currentTimeMillis();

		JSONArray jsonNews = js.getJSONArray("hot_news");
		JSONObject item = null;
		int size = jsonNews.length();
		MainPageNews mainPageNews = new MainPageNews();
		MainPageNews hotStory = null;
		/* automatic start priority */
		int priority = 1;

		// The extra i == 1 condition lets the loop reach index 1 when hot_news has exactly one
		// item, so the hot story can follow it. With size 0 the condition fails at i = 0 and no
		// hot story is added. With size 1: i = 0 adds the item, i = 1 adds the hot story, then the
		// size check breaks out.
		for (int i = 0; i < size || i == 1; i++) {

			/* try to parse hot story within list */
			if (i == 1) {
				// A hot_story that is missing or serialises to "{}" is skipped.
				JSONObject tmp = js.optJSONObject("hot_story");
				if (tmp != null && !tmp.toString().equals("{}")) {
					hotStory = parseHotStory(tmp, timeStorage, i, priority,
							14);

					// parseHotStory stores the current running priority, so this is zero only when
					// the running priority is zero. Example: running priority 1 gives the story 1
					// + 1 = 2, and the running priority becomes 2.
					if (hotStory.getPriority() == 0) {
						hotStory.setPriority(priority);
					} else {
						hotStory.setPriority(priority + hotStory.getPriority());
						priority = hotStory.getPriority();
					}
					listData.add(hotStory);
				}
			}

			// This break stops the pass that only ran to insert the hot story, before it reads
			// past the end of hot_news.
			if (i == size)
				break;

			item = jsonNews.getJSONObject(i);

			mainPageNews = new MainPageNews();
			mainPageNews.setNewsId(item.getLong("id"));
			mainPageNews.setRubricId(item.getLong("rubric_id"));
			mainPageNews.setSource(item.getString("source"));
			mainPageNews.setSourceUrl(item.getString("sourceUrl"));
			mainPageNews.setPubDate(item.getLong("date") * 1000);
			mainPageNews.setPriority(item.getInt("priority"));
			mainPageNews.setUrl(item.optString("url"));

			// A zero priority from the server takes the running value. A non-zero one is added to
			// it and becomes the new running value. Example: running 1, item priority 3 gives 4,
			// and the next item with priority 0 also gets 4.
			if (mainPageNews.getPriority() == 0) {
				mainPageNews.setPriority(priority);
			} else {
				mainPageNews.setPriority(priority + mainPageNews.getPriority());
				priority = mainPageNews.getPriority();
			}
			mainPageNews.setStoreDate(timeStorage);
			// Only the first hot_news row starts the section. The hot story is built with i = 1,
			// so it never does.
			mainPageNews.setSectionFirst(i == 0);
			mainPageNews.setSection(3);
			mainPageNews.setIsDelim(0);

			mainPageNews.setTitle(Html.fromHtml(item.getString("title")).toString());
			mainPageNews.setPreviewText(Html.fromHtml(item.getString("textPreview")).toString());
			mainPageNews.setImageA(item.getString("image_A"));
			mainPageNews.setImageC(item.getString("image_C"));
			mainPageNews.setImageFull(item.getString("image_full"));
			mainPageNews.setPositionInSection(i);
			listData.add(mainPageNews);
		}

		/* automatic next priority after hot news */
		priority += 1;
		// This nameless delimiter closes the hot block and is the header before the category
		// feeds. It uses rubric id 3.
		mainPageNews = new MainPageNews();
		mainPageNews.setRubricId(3L);
		/* delimiter always first in section */
		mainPageNews.setSection(1);
		mainPageNews.setIsDelim(1);
		mainPageNews.setPriority(priority);
		mainPageNews.setTitle("");
		mainPageNews.setStoreDate(timeStorage);
		mainPageNews.setSectionFirst(true);
		listData.add(mainPageNews);

		/*------------------- feeds ------------------------*/
		List<List<MainPageNews>> allFeeds = new ArrayList<List<MainPageNews>>();
		// Collects each category as its own list: a named delimiter row followed by its news rows.
		// These lists are then spliced between the galleries and video blocks by
		// appendPrioritized.
		List<MainPageNews> categories = null;

		// Each category needs name, id and a result array. Each of its news rows needs id,
		// rubric_id, rubric_title, source, sourceUrl, date, priority, title, textPreview, image_A
		// and image_full. image_C and url are optional.
		JSONArray jCatsArr = js.getJSONArray("categories_main");
		size = jCatsArr.length();
		String rubricName = "";
		long rubricId = 0;

		for (int index = 0; index < size; index++) {
			categories = new ArrayList<MainPageNews>();
			item = jCatsArr.getJSONObject(index);
			rubricName = item.getString("name");
			rubricId = item.getLong("id");

			/* category label */
			mainPageNews = new MainPageNews();
			/* delimiter always precedes category */
			mainPageNews.setSection(1);
			mainPageNews.setTitle(rubricName);
			mainPageNews.setIsDelim(1);
			mainPageNews.setStoreDate(timeStorage);
			mainPageNews.setSectionFirst(true);
			mainPageNews.setRubricId(rubricId);
			categories.add(mainPageNews);

			jsonNews = item.getJSONArray("result");
			int catsize = jsonNews.length();
			for (int i = 0; i < catsize; i++) {
				item = jsonNews.getJSONObject(i);
				mainPageNews = new MainPageNews();
				mainPageNews.setNewsId(item.getLong("id"));
				mainPageNews.setRubricId(item.getLong("rubric_id")); // category id
				mainPageNews.setRubricName(item.getString("rubric_title")); // category name

				mainPageNews.setSource(item.getString("source"));
				mainPageNews.setSourceUrl(item.getString("sourceUrl"));
				mainPageNews.setUrl(item.optString("url"));

				mainPageNews.setPubDate(item.getLong("date") * 1000);

				mainPageNews.setPriority(item.getInt("priority"));
				mainPageNews.setStoreDate(timeStorage);
				mainPageNews.setIsDelim(0);
				mainPageNews.setParentId(rubricId);
				mainPageNews.setSectionFirst(i == 0);
				mainPageNews.setSection(4);

				mainPageNews.setTitle(Html.fromHtml(item.getString("title")).toString());
				mainPageNews.setPreviewText(Html.fromHtml(item.getString("textPreview")).toString());
				mainPageNews.setImageC(item.optString("image_C"));
				mainPageNews.setImageA(item.getString("image_A"));
				mainPageNews.setImageFull(item.getString("image_full"));
				mainPageNews.setPositionInSection(i);
				categories.add(mainPageNews);
			}

			// A category whose result array was empty holds only its label. In that case
			// mainPageNews still points at the label, and the category is not added to allFeeds,
			// so empty categories never reach the page.
			if (categories.size() > 1) {
				allFeeds.add(categories);
			} else {
				categories.remove(mainPageNews);
			}

		}
		// Moves only the first remaining feed into the page, right after the hot block.
		// appendPrioritized removes the feeds it uses from allFeeds.
		priority = appendPrioritized(listData, allFeeds, 1, priority);
		/*------------------- galleries ------------------------*/
		JSONArray jGalArr = js.getJSONArray("galleries");
		// The galleries header and rows are added only when the array has entries. getJSONArray
		// has already thrown if the key is missing.
		if ((jGalArr != null) && (jGalArr.length() != 0)) {
			priority += 1;
			mainPageNews = new MainPageNews();
			mainPageNews.setRubricId(Rubric.GALLERY.getId());
			mainPageNews.setSection(1);
			mainPageNews.setPriority(priority);
			mainPageNews.setTitle("ФОТОРЕПОРТАЖИ");
			mainPageNews.setStoreDate(timeStorage);
			mainPageNews.setSectionFirst(true);
			mainPageNews.setIsDelim(1);
			listData.add(mainPageNews);

			size = jGalArr.length();
			// At most the first two galleries are shown. Their per-row priority (0 or 1) is
			// replaced by the index renumbering at the end.
			for (int i = 0; i < size && i < 2; i++) {

				item = jGalArr.getJSONObject(i);

				mainPageNews = new MainPageNews();

				mainPageNews.setImageA(item.getString("image_A"));
				mainPageNews.setImageC(item.getString("image_C"));
				mainPageNews.setImageFull(item.getString("image_full"));
				mainPageNews.setPubDate(item.optLong("date") * 1000);
				mainPageNews.setNewsId(item.getLong("id"));
				mainPageNews.setParentId(Rubric.GALLERY.getId());
				mainPageNews.setSectionFirst(size != 0);
				mainPageNews.setSection(5);
				mainPageNews.setPriority(i);
				mainPageNews.setIsDelim(0);
				mainPageNews.setPhotoCount(item.getInt("photo_count"));
				mainPageNews.setStoreDate(timeStorage);
				mainPageNews.setTitle(Html.fromHtml(item.getString("title")).toString());
				listData.add(mainPageNews);
			}
		}
		// Two more feeds follow the galleries. If galleries were empty, they sit directly after
		// the first feed.
		priority = appendPrioritized(listData, allFeeds, 2, priority);
		/*------------------- videos ------------------------*/
		JSONArray jVideoArr = js.getJSONArray("video");
		// The video header is added only for a non-empty array. Each entry goes through
		// parseVideo, and entries it rejects are skipped, so the block may hold only the header.
		if ((jVideoArr != null) && (jVideoArr.length() > 0)) {
			priority += 1;
			mainPageNews = new MainPageNews();
			mainPageNews.setRubricId(Rubric.VIDEO.getId());
			mainPageNews.setSection(1);
			mainPageNews.setPriority(priority);
			mainPageNews.setTitle("ВИДЕО");
			mainPageNews.setStoreDate(timeStorage);
			mainPageNews.setSectionFirst(true);
			mainPageNews.setIsDelim(1);
			listData.add(mainPageNews);

			// MainPageNews is built from the VideoBean with the array index as its position.
			// Section 10 and the running priority are then set on top of it.
			for (int i = 0; i < jVideoArr.length(); i++) {
				VideoBean video = new VideoBean();
				video = parseVideo(jVideoArr.getJSONObject(i), video);
				if (video == null)
					continue;
				video.setCategory(13);
				video.setIsDelim(0);
				video.setParentRubricId(Rubric.VIDEO.getId());
				priority += 1;

				mainPageNews = new MainPageNews(video, i);
				mainPageNews.setPriority(priority);
				mainPageNews.setIsDelim(0);
				mainPageNews.setSection(10);
				mainPageNews.setSectionFirst(i == 0);
				listData.add(mainPageNews);
			}
		}
		// Every feed still left in allFeeds is appended after the videos, so none are lost when
		// there are more than three categories.
		priority = appendPrioritized(listData, allFeeds, allFeeds.size(), priority);
		/*------------------- sort ------------------------*/
		listData.trimToSize();
		// Final renumbering: each row's priority becomes its list index, replacing every value
		// computed above.
		size = listData.size();
		for (int i = 0; i < size; i++) {
			listData.get(i).setPriority(i);
		}
		return listData;
	}

	/**
	 * Parse Video (list)
	 */
	public ArrayList<VideoBean> parseVideoRubrics(JSONObject js)
			throws JSONException {
		// Builds the video page as a flat list sorted by priority. Each rubric takes a block of
		// 100 priorities: its header row gets index*100 and its videos get index*100 + 1, +2 and
		// so on. Example: rubric index 2 gives the header 200 and videos 201, 202. Ordering by
		// block holds while a rubric has at most 99 videos. After the rubrics comes the header for
		// Rubric.BEFORE and then the recent_videos rows.
		ArrayList<VideoBean> listData = new ArrayList<VideoBean>();
		long classicPrioritySize = 100;
		JSONObject item = null;
		JSONArray jRubricsArr = js.getJSONArray("rubrics");
		int rubricsSize = jRubricsArr.length();
		String rubricName = "";
		VideoBean video = null;
		long rubricId = 0;

		for (int index = 0; index < rubricsSize; index++) {
			// The multiplication is done in long and then narrowed to int.
			int classicPriority = (int) (index * classicPrioritySize);
			item = jRubricsArr.getJSONObject(index);
			rubricName = item.getString("name");
			rubricId = item.getLong("id");
			JSONArray jVideoArr = item.getJSONArray("result");
			int videoSize = 0;
			if (jVideoArr != null) {
				videoSize = jVideoArr.length();
				for (int i = 0; i < videoSize; i++) {
					video = new VideoBean();

					video = parseVideo(jVideoArr.getJSONObject(i), video);
					if (video == null)
						continue;

					video.setCategory(4);
					video.setIsDelim(0);
					video.setRubricID(rubricId);
					video.setParentRubricId(Rubric.VIDEO.getId());
					video.setPriority(classicPriority + i + 1);
					listData.add(video);
				}

				/* category */
				video = new VideoBean();
				// The rubric header is appended after its videos, but its priority classicPriority
				// is one below the first video's, so sorting by priority puts it on top.
				video.setRubricID(rubricId);
				video.setRubricTitle(rubricName);
				video.setIsDelim(1);
				video.setCategory(4);
				video.setParentRubricId(Rubric.VIDEO.getId());
				video.setPriority(classicPriority);
				listData.add(video);
			}
		}

		/* прочее */

		video = new VideoBean();
		// Gets minus the current time in milliseconds as its priority. Each recent video gets
		// minus its own date, so any video dated before now sorts after this header, newest first.
		// Example: now = 1,000,000 and video date 990,000 give -1,000,000 < -990,000.
		video.setRubricID(Rubric.BEFORE.getId());
		video.setRubricTitle(Rubric.BEFORE.getName());
		video.setIsDelim(1);
		video.setCategory(13);
		video.setParentRubricId(Rubric.VIDEO.getId());
		video.setPriority(-1 * System.currentTimeMillis());
		listData.add(video);

		JSONArray jBefArr = js.getJSONArray("recent_videos");
		int befArrSize = jBefArr.length();

		for (int i2 = 0; i2 < befArrSize; i2++) {
			video = new VideoBean();
			video = parseVideo(jBefArr.getJSONObject(i2), video);
			if (video == null)
				continue;
			// These rows take category 13 and Rubric.VIDEO as their own rubric id, whatever
			// rubric_id parseVideo read. Priority is minus the millisecond date, so larger (newer)
			// dates sort first.
			video.setCategory(13);
			video.setRubricID(Rubric.VIDEO.getId());
			video.setIsDelim(0);
			/* newest first */
			video.setPriority(-1 * video.getVideoDate());
			video.setParentRubricId(Rubric.VIDEO.getId());
			listData.add(video);
		}


		return listData;
	}

	/* removes <style> blocks from the text */
	private static String stripStyles(String text) {
		// Null or empty input returns null, not an empty string.
		if (TextUtils.isEmpty(text)) {
			return null;
		}

		String stripedText = text;
		// The pattern matches a style element whose body contains no '<'. A block with a '<'
		// inside its CSS is left in the text.
		Pattern pattern = Pattern
				.compile("(<style[^>]*>[^<]*</style>)");
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			// String.replace removes every occurrence of the matched block, so duplicate blocks
			// disappear in one pass. Replacement is done on the copy while matching runs on the
			// original text.
			stripedText = stripedText.replace(matcher.group(), "");
		}

		return stripedText;
	}

	/**
	 * Parse ArticleBean
	 */
	private static ArticleBean parseArticleBean(JSONObject js) {
		// Used for related and story news entries. rubric_id and id are required, and a missing
		// one is caught with every other failure, logged, and turned into a null return that
		// parseRelatedNews drops. Other fields are optional and default to empty strings, 0 or
		// false. The raw text is split into the content without style blocks and the concatenated
		// style blocks.
		ArticleBean news;
		try {
			news = new ArticleBean(js);

			news.setRubricName(js.optString("rubric_title"));
			news.setIdRubric(js.getLong("rubric_id"));

			// A missing date gives optLong 0, so pubDate becomes 0 rather than failing.
			news.setPubDate(js.optLong("date") * 1000);

			news.setId(js.getLong("id"));
			news.setTitle(Html
					.fromHtml(js.optString("title"))
					.toString());
			news.setImageA(js.optString("image_A"));
			news.setImageC(js.optString("image_C"));
			news.setImageFull(js.optString("image_full"));
			news.setTextPreview(js.optString("textPreview"));

			news.setLoaded(js.optBoolean("is_loaded", false));

			// Both calls read the same "text" field. An empty or missing text gives null for both
			// content and style.
			String content = stripStyles(js.optString("text"));
			String style = extractStyles(js.optString("text"));

			news.setText(content);
			news.setStyle(style);

			if (news.getPubDate() == 0)
				news.setPubDate(news.getPubDate());

			return news;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each photo must carry image_full, image, image_preview, source, sourceUrl and description.
	 * The gallery needs description, title, id, date and photo_list. All photos share the
	 * gallery's title, id, millisecond date and one store time.
	 */
	public List<GalleryPhotoBean> parseGalleryPhotos(JSONObject galleryJS) throws JSONException {
		List<GalleryPhotoBean> result = new ArrayList<GalleryPhotoBean>();
		String galleryBlocDesc = Html.fromHtml(galleryJS.getString("description")).toString();
		String galleryBlocTitle = Html.fromHtml(galleryJS.getString("title")).toString();
		long galleryBlocId = galleryJS.getLong("id");
		long pubDate = galleryJS.getLong("date") * 1000;
		long storeDate = System.currentTimeMillis();
		JSONArray photos = galleryJS.getJSONArray("photo_list");
		for (int i = 0, size = photos.length(); i < size; i++) {
			JSONObject photoJS = photos.getJSONObject(i);
			GalleryPhotoBean gPhoto = new GalleryPhotoBean();
			gPhoto.setImageFull(photoJS.getString("image_full"));
			gPhoto.setImage(photoJS.getString("image"));
			gPhoto.setPreview(photoJS.getString("image_preview"));
			gPhoto.setSource(photoJS.getString("source"));
			gPhoto.setSourceUrl(photoJS.getString("sourceUrl"));
			String photoDescription = photoJS.getString("description");
			// An empty photo description is replaced by the gallery's decoded description. A
			// non-empty one is stored without HTML decoding.
			if (TextUtils.isEmpty(photoDescription)) {
				photoDescription = galleryBlocDesc;
			}
			gPhoto.setDescription(photoDescription);
			gPhoto.setTitle(galleryBlocTitle);
			gPhoto.setGalleryId(galleryBlocId);
			gPhoto.setPubDate(pubDate);
			gPhoto.setStoreDate(storeDate);
			result.add(gPhoto);
		}
		return result;
	}

	/**
	 * Fills the given bean, or a new one when null is passed, and returns it. The raw JSON is kept
	 * as rawContent. id, rubric_id, date, title, description, image fields, photo_count and url
	 * are required. Related videos, related news and hot news are parsed only when their keys
	 * exist.
	 */
	public GalleriesBloc parseGalleriesBloc(JSONObject js, GalleriesBloc news) throws JSONException {
		if (news == null)
			news = new GalleriesBloc();
		news.setRawContent(js.toString());
		news.setId(js.getLong("id"));
		news.setRubricId(js.getLong("rubric_id"));
		news.setPubDate(js.getLong("date") * 1000);
		news.setTitle(android.text.Html.fromHtml(js.getString("title"))
				.toString());
		news.setDescription(android.text.Html.fromHtml(js.getString("description")).toString());
		news.setImageFull(js.getString("image_full"));
		news.setImageA(js.getString("image_A"));
		news.setImageC(js.getString("image_C"));
		news.setPhotoCount(js.getInt("photo_count"));
		news.setUrl(js.getString("url"));
		news.setText(js.optString("text"));

		JSONObject current;

		// Parsed videos are added to the bean's existing related-video list, which is not cleared
		// first. Entries that parseVideo rejects are skipped, and each kept one gets category 13
		// with priority minus its date.
		if (js.has("related_videos")) {
			JSONArray jarsVideos = js.getJSONArray("related_videos");
			int sizeOfList = jarsVideos.length();
			for (int i = 0; i < sizeOfList; i++) {
				current = jarsVideos.getJSONObject(i);
				VideoBean video = new VideoBean();
				video = parseVideo(current, video);

				if (video != null) {
					video.setCategory(13);
					video.setPriority(-1 * video.getVideoDate());
					video.setIsDelim(0);
					video.setParentRubricId(Rubric.VIDEO.getId());
					news.getRelatedVideos().add(video);
				}
			}
		}

		if (js.has("related_news")) {
			// parseRelatedNews returns null on any failure, so relatedNews can end up null.
			news.setRelatedNews(parseRelatedNews(js.getJSONArray("related_news")));
		}

		// Hot news are filtered against the bean's getNewsId(). This method sets id, not newsId,
		// so the result depends on what GalleriesBloc returns there.
		if (js.has("hot_news")) {
			news.setHotNews(parseHotNewsExcluding(js.getJSONArray("hot_news"), news.getNewsId()));
		}

		return news;
	}

	/**
	 * Every gallery gets the same store date. One malformed entry throws and aborts the whole
	 * list.
	 */
	public ArrayList<GalleriesBloc> parseGalleriesBlocs(JSONArray jArrNews) throws JSONException {
		int jArrNewsSize = jArrNews.length();
		ArrayList<GalleriesBloc> newsBlocs = new ArrayList<GalleriesBloc>(jArrNewsSize);
		GalleriesBloc newsBloc = null;
		long timeStorage = System.currentTimeMillis();
		for (int i = 0; i < jArrNewsSize; i++) {
			newsBloc = parseGalleriesBloc(jArrNews.getJSONObject(i), null);
			newsBloc.setStoreDate(timeStorage);
			newsBlocs.add(newsBloc);
		}
		return newsBlocs;
	}

	/**
	 * Parse emergency story
	 */
	private MainPageNews parseHotStory(JSONObject js, long timeStorage, int i,
			int priority, int section) throws JSONException {

		// Reads a hot_story object into a main-page row. url is required because it fills
		// sourceUrl, and the optional read of the same key fills url. source is always empty.
		// description becomes the preview text. The caller adjusts the priority set here.
		MainPageNews current = new MainPageNews();
		/* hotstory have own id and story news id */
		current.setNewsId(js.getLong("id"));

		current.setUrl(js.optString("url"));

		current.setEmergency(js.optInt("is_emergency", 0));

		current.setSource("");

		current.setSourceUrl(js.getString("url"));

		current.setPubDate(js.getLong("date") * 1000);

		current.setStoreDate(timeStorage);

		current.setSectionFirst(i == 0);

		current.setSection(section);
		current.setTitle(Html.fromHtml(js.getString("title")).toString());
		current.setPreviewText(Html.fromHtml(js.getString("description"))
				.toString());
		current.setImageA(js.getString("image_A"));
		current.setImageC(js.getString("image_C"));
		current.setImageFull(js.getString("image_full"));

		current.setPriority(priority);

		current.setPositionInSection(i);

		return current;
	}

	/**
	 * Moves up to feedsCount feeds from the front of sourceFeeds into destination, removing each
	 * one from sourceFeeds, so later calls continue with the next feed. It stops early when
	 * sourceFeeds runs out and returns the running priority for the next block. A feedsCount of
	 * zero or less moves nothing.
	 */
	private int appendPrioritized(List<MainPageNews> destination, List<List<MainPageNews>> sourceFeeds, int feedsCount, int startPriority) {
		int priority = startPriority;
		while (feedsCount > 0 && !sourceFeeds.isEmpty()) {
			List<MainPageNews> item = sourceFeeds.get(0);

			sourceFeeds.remove(0);
			--feedsCount;

			// The running priority goes up by one before every row. Zero-priority rows take it,
			// and others add to it and advance it. Example: start 5 with rows of priority 0, 0 and
			// 2 gives 6, 7 and 10, and 10 is returned.
			for (MainPageNews news : item) {
				priority += 1;
				if (news.getPriority() == 0) {
					news.setPriority(priority);
				} else {
					news.setPriority(priority + news.getPriority());
					priority = news.getPriority();
				}
				destination.add(news);
			}
		}
		return priority;
	}


	/**
	 * Fills a fresh ArticleBean.
	 */
	public ArticleBean parseArticle(JSONObject js) throws JSONException {
		return parseArticle(js, new ArticleBean());
	}

	/* fills the given bean from json and returns it */
	public ArticleBean parseArticle(JSONObject js, ArticleBean news) throws JSONException {
		// Fills the given bean in place and returns it. id, date, rubric_id and text are required,
		// and each missing one throws. Everything else is optional, with empty-string, zero, false
		// or -1 defaults.
		long timeStorage = System.currentTimeMillis();
		news.setId(js.getLong("id"));
		news.setTitle(Html.fromHtml(js.optString("title"))
				.toString());
		news.setTextPreview(Html.fromHtml(js.optString("textPreview"))
				.toString());
		news.setPubDate(js.getLong("date") * 1000);
		news.setSource(js.optString("source"));
		news.setSourceUrl(js.optString("sourceUrl"));

		news.setImageA(js.optString("image_A"));
		news.setImageC(js.optString("image_C"));
		news.setImageFull(js.optString("image_full"));

		news.setIdRubric(js.getLong("rubric_id"));
		news.setRubricName(js.optString("rubric_title"));
		news.setPriority(js.optInt("priority"));

		/* split text and styles */
		String content = stripStyles(js.getString("text"));
		// Both splits read the required "text" field, which must be a string. Unlike
		// parseArticleBean, a missing text aborts the parse.
		String style = extractStyles(js.getString("text"));

		news.setText(content);
		news.setStyle(style);

		news.setComments(js.optBoolean("has_comments", false));

		news.setCountPhotoInGallery(js.optInt("photo_count"));

		// An article without an infographics object gets id -1. An infographics object without an
		// id also gets -1 through optLong's default.
		JSONObject jInfoGraph = js.optJSONObject("infographics");

		if (jInfoGraph != null) {
			news.setIdInfographics(jInfoGraph.optLong("id", -1));
			JSONObject jPrevInfoGraph = jInfoGraph.optJSONObject("preview");

			if (jPrevInfoGraph != null) {
				news.setImgAInfographic(jPrevInfoGraph.optString("preview_A"));
				news.setImgBInfographic(jPrevInfoGraph.optString("preview_B"));
				news.setImgOriginInfographic(jPrevInfoGraph
						.optString("original"));
			}

		} else {
			news.setIdInfographics(-1);
		}

		news.setCountComments(js.optInt("comments_count", 0));

		// An absent url key gives an empty external URL.
		if (js.has("url"))
			news.setExtURL(js.optString("url", ""));
		else
			news.setExtURL("");

		// The photo list is built in this order: photo_list entries, then the gallery's photos
		// entries, then an article-image fallback only if both gave nothing.
		ArrayList<GalleryPhotoBean> photos = new ArrayList<GalleryPhotoBean>();

		// gallery
		JSONObject gallery = js.optJSONObject("gallery");
		// The gallery id is set only for a non-empty gallery object. The photos step below runs
		// for any non-null gallery; a gallery without a photos array returns null from
		// optJSONArray, which addArticlePhotos ignores.
		if (gallery != null && !gallery.toString().equals("{}")) {
			news.setIdGallery(gallery.optLong("id", -1));
		}

		// photo list
		JSONArray pictList = js.optJSONArray("photo_list");
		if ((pictList != null) && (!pictList.toString().equals("[]"))) {
			addArticlePhotos(pictList, news, photos);
		}
		if (gallery != null) {
			JSONArray photoList = gallery.optJSONArray("photos");
			addArticlePhotos(photoList, news, photos);
		}
		// The fallback photo is built only when no photo was collected and the article has
		// image_full. Its title, pubDate and store time come from the article. Description, source
		// and sourceUrl are taken from the article only when the new bean leaves them empty.
		if (photos.size() < 1 && !TextUtils.isEmpty(news.getImageFull())) {
			GalleryPhotoBean photoForItemImage = new GalleryPhotoBean();
			photoForItemImage.setImageFull(news.getImageFull());
			photoForItemImage.setTitle(news.getTitle());
			if (TextUtils.isEmpty(photoForItemImage.getDescription()))
				photoForItemImage.setDescription(news.getTextPreview());
			photoForItemImage.setPubDate(news.getPubDate());
			photoForItemImage.setStoreDate(timeStorage);
			if (TextUtils.isEmpty(photoForItemImage.getSource())) {
				photoForItemImage.setSource(news.getSource());
			}
			if (TextUtils.isEmpty(photoForItemImage.getSourceUrl())) {
				photoForItemImage.setSourceUrl(news.getSourceUrl());
			}
			photos.add(photoForItemImage);
		}
		news.setArrayPhotoNews(photos);

		// theme news
		JSONArray jArrTheme = js.optJSONArray("theme_news");
		// Arrays that serialise to "[]" are skipped, so relatedNews keeps its previous value. A
		// non-empty array that fails in parseRelatedNews sets it to null.
		if ((jArrTheme != null) && (!jArrTheme.toString().equals("[]"))) {
			news.setRelatedNews(parseRelatedNews(jArrTheme));
		}

		// hot news
		JSONArray jArrHot = js.optJSONArray("hot_news");
		// Hot news exclude the article itself by its id.
		if ((jArrHot != null) && (!jArrHot.toString().equals("[]"))) {
			news.setHotNews(parseHotNewsExcluding(jArrHot, news.getId()));
		}

		// related videos
		JSONArray jArrVideos = js.optJSONArray("related_videos");
		List<RelatedNews> relatedVideos;
		// Related videos replace the bean's list only when the array is non-empty. Entries that
		// parseVideo rejects are dropped, and the rest are ordered newest first through minus
		// their date.
		if ((jArrVideos != null) && (!jArrVideos.toString().equals("[]"))) {
			relatedVideos = new ArrayList<RelatedNews>();
			VideoBean item;
			for (int i = 0; i < jArrVideos.length(); i++) {
				item = new VideoBean();
				item = parseVideo(jArrVideos.getJSONObject(i), item);

				if (item != null) {
					item.setIsDelim(0);
					item.setCategory(13);
					item.setPriority(-1 * item.getVideoDate());
					item.setParentRubricId(Rubric.VIDEO.getId());
					relatedVideos.add(item);
				}
			}
			news.setRelatedVideos(relatedVideos);
		}

		// Stories
		JSONArray jArrStories = js.optJSONArray("story_news");
		// A story is kept only when its id is non-zero and its news array yields at least one
		// related item. A story with a missing or empty news array is dropped.
		if ((jArrStories != null) && (!jArrStories.toString().equals("[]"))) {
			JSONObject item;
			ArrayList<ArticleBean.RelatedStory> storiesList = new ArrayList<ArticleBean.RelatedStory>();

			for (int i = 0; i < jArrStories.length(); i++) {
				item = jArrStories.getJSONObject(i);
				PairLongString id = new PairLongString(item.optLong("id",
						0), item.optString("title"));
				if (id.getId() != 0) {
					ArrayList<RelatedNews> subList = parseRelatedNews(item.optJSONArray("news"));
					if ((subList != null) && (subList.size() > 0)) {
						storiesList.add(new ArticleBean.RelatedStory(id, subList));
					}
				}
			}
			news.setStories(storiesList);
		}

		// Emergency story
		JSONObject jhotStory = js.optJSONObject("hot_story");
		// The emergency story needs id, title and news keys; otherwise it is reset to null. Its
		// news list comes from parseRelatedNews and may be null.
		if (jhotStory != null && jhotStory.has("id") && jhotStory.has("title") && jhotStory.has("news")) {
			news.setEmergencyStory(new ArticleBean.RelatedStory(new PairLongString(
					jhotStory.optLong("id", 0),
					jhotStory.optString("title")),
					parseRelatedNews(jhotStory.optJSONArray("news"))));
		} else {
			news.setEmergencyStory(null);
		}

		// EditorVideo
		if (js.has("editor_video") && js.getJSONObject("editor_video").has("id")) {
			news.setEditorVideo(parseVideo(js.optJSONObject("editor_video"), new VideoBean()));
			if (news.getEditorVideo() != null) {
				news.getEditorVideo().setCategory(13);
				news.getEditorVideo().setIsDelim(0);
				news.getEditorVideo().setParentRubricId(Rubric.VIDEO.getId());
				news.getEditorVideo().setPriority(-1 * news.getEditorVideo().getVideoDate());
			}
		}

		// The rb object becomes partner data only when it holds a news_list array. Each partner
		// item needs date, url and title, with image optional. source_name and counter are
		// required on rb itself.
		if (js.has("rb")) {
			JSONObject tmp = js.optJSONObject("rb");
			if (tmp != null) {
				JSONArray newsList = tmp.optJSONArray("news_list");
				if (newsList != null) {
					List<PartnerNews> rbs = new ArrayList<PartnerNews>(newsList.length());
					for (int i = 0; i < newsList.length(); i++) {
						rbs.add(PartnerNews.builder().date(newsList.getJSONObject(i).getString("date"))
								.url(newsList.getJSONObject(i).getString("url"))
								.image(newsList.getJSONObject(i).optString("image"))
								.title(newsList.getJSONObject(i).getString("title"))
								.build());
					}
					news.setPartner(ArticlePartner.newInstance(rbs,
							tmp.getString("source_name"), tmp.getString("counter")));
				}
			}
		}

		// Marks the bean loaded only after every step succeeded. A thrown JSONException leaves it
		// unmarked.
		news.setLoaded(true);
		return news;

	}

	/**
	 * Appends one photo per entry to result_photos. A null list is ignored, and a failing entry is
	 * logged and skipped without stopping the rest.
	 */
	private static void addArticlePhotos(JSONArray photoList,
			ArticleBean newsResult, ArrayList<GalleryPhotoBean> result_photos) {
		if (photoList == null)
			return;

		for (int i = 0, sizePhotoListARR = photoList.length(); i < sizePhotoListARR; i++) {
			try {
				// Each photo starts from GalleryPhotoBean.createArticlePhoto for the article.
				// original fills imageFull, and preview_A and preview_B fill the previews.
				GalleryPhotoBean photoTemp = GalleryPhotoBean.createArticlePhoto(newsResult);
				JSONObject current = photoList.getJSONObject(i);
				photoTemp.setId(current.optLong("id", 0));
				photoTemp.setImageFull(current.optString("original", ""));
				photoTemp.setPreviewA(current.optString("preview_A", ""));
				photoTemp.setPreviewB(current.optString("preview_B", ""));

				String description = current.optString("description");
				// Description, source and sourceUrl replace what createArticlePhoto set only when
				// the JSON value is non-empty. The description is HTML-decoded first.
				if (!TextUtils.isEmpty(description))
					photoTemp.setDescription(android.text.Html.fromHtml(
							description).toString());
				String source = current.optString("source");
				if (!TextUtils.isEmpty(source)) {
					photoTemp.setSource(source);
				}
				String sourceUrl = current.optString("sourceUrl");
				if (!TextUtils.isEmpty(sourceUrl)) {
					photoTemp.setSourceUrl(sourceUrl);
				}
				result_photos.add(photoTemp);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects the style blocks matched by the same pattern as stripStyles, in document order and
	 * concatenated without separators. Null or empty input returns null. Text with no matching
	 * block returns an empty string.
	 */
	private static String extractStyles(String text) {
		if (TextUtils.isEmpty(text)) {
			return null;
		}

		StringBuilder result = new StringBuilder();

		Pattern pattern = Pattern
				.compile("(<style[^>]*>[^<]*</style>)");
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			result.append(matcher.group());
		}

		return result.toString();
	}

	/**
	 * Builds one CommentsBean per entry, tagged with idNews. id, author, date, parent_author,
	 * parent_id, text and ava are required. Any failure is caught and logged, and the method
	 * returns null, so a single bad comment discards the whole list.
	 */
	public ArrayList<CommentsBean> parseComments(JSONArray js, long idNews) {

		ArrayList<CommentsBean> listCommens = null;
		try {
			listCommens = new ArrayList<CommentsBean>();

			JSONObject commentsObj;
			CommentsBean newsComment = null;
			int size = js.length();
			for (int i = 0; i < size; i++) {
				commentsObj = js.getJSONObject(i);
				newsComment = new CommentsBean();
				newsComment.setCommentId(commentsObj.getLong("id"));

				newsComment.setAuthor(android.text.Html.fromHtml(commentsObj.getString("author")).toString());
				newsComment.setDate(commentsObj.getLong("date") * 1000);

				newsComment.setParent_author(commentsObj.getString("parent_author"));
				newsComment.setParent_id(commentsObj.getLong("parent_id"));
				// A comment with parent_id zero or negative becomes its own parent. Example:
				// comment 42 with parent_id 0 gets parent_id 42, and through the line below talkId
				// 42, which groups a thread under its root comment.
				if (newsComment.getParent_id() <= 0) {
					newsComment.setParent_id(newsComment.getCommentId());
				}
				newsComment.setText(android.text.Html.fromHtml(commentsObj.getString("text")).toString());

				newsComment.setAvatar(android.text.Html.fromHtml(commentsObj.getString("ava")).toString());
				newsComment.setNewsId(idNews);
				newsComment.setOwner(false);
				newsComment.setUrl(commentsObj.optString("url", ""));

				newsComment.setAnswerCnt(commentsObj.optInt("answers_cnt", 0));
				// talkId duplicates parent_id
				newsComment.setTalkId(newsComment.getParent_id());
				listCommens.add(newsComment);

			}

			return listCommens;

		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Builds a rubric page as a flat list: hot news (section 3), per-subrubric blocks (section 4),
	 * an optional video block (section 10), then the news feed with its "РАНЕЕ" header (section
	 * 13). Every row gets rubricId as its parent rubric. hot_news, rubrics and news must be
	 * present; video is optional.
	 */
	public List<RubricPageNews> parseRubricPage(JSONObject js, long rubricId)
			throws JSONException {
		List<RubricPageNews> listData = new ArrayList<RubricPageNews>();
		JSONObject rubricObj;
		long classicPrioritySize = 100;

		int sizeItem = 0;
		long timeStorage = System.currentTimeMillis();
		String rubricName = "";
		long catId = 0;

		RubricPageNews rubricPageNewsC = null;
		int nameHashId = 0;

//		hot_news
		JSONArray jHotNews = js.getJSONArray("hot_news");
		int sizeHotNews = jHotNews.length();
		for (int i = 0; i < sizeHotNews; i++) {
			rubricObj = jHotNews.getJSONObject(i);

			rubricPageNewsC = new RubricPageNews();

			rubricPageNewsC.setNewsId(rubricObj
					.getLong("id"));

			rubricPageNewsC.setRubricId(rubricObj
					.getLong("rubric_id"));

			rubricPageNewsC.setSource(rubricObj.getString("source"));
			rubricPageNewsC.setSourceUrl(rubricObj
					.getString("sourceUrl"));

			rubricPageNewsC.setPubDate(rubricObj
					.getLong("date") * 1000);
			// A hot item without a priority gets -2.
			rubricPageNewsC.setPriority(rubricObj.optInt("priority", -2));

			rubricPageNewsC.setStoreDate(timeStorage);

			rubricPageNewsC.setSectionFirst(i == 0);
			rubricPageNewsC.setSection(3);
			rubricPageNewsC.setIsDelim(0);

			rubricPageNewsC.setUrl(rubricObj.optString("url"));

			rubricPageNewsC.setTitle(Html.fromHtml(rubricObj
					.getString("title")).toString());
			rubricPageNewsC.setPreviewText(Html
					.fromHtml(rubricObj.getString("textPreview")).toString());
			rubricPageNewsC.setImageA(rubricObj
					.getString("image_A"));
			rubricPageNewsC.setImageC(rubricObj
					.getString("image_C"));
			rubricPageNewsC.setImageFull(rubricObj
					.getString("image_full"));
			rubricPageNewsC.setParentRubricId(rubricId);
			// Every hot row records the size of the hot block as its item count.
			rubricPageNewsC.setItemsCount(sizeHotNews);

			rubricPageNewsC.setPositionInSection(i);
			listData.add(rubricPageNewsC);
		}

//		rubrics
		JSONArray jRubricsArr = js.getJSONArray("rubrics");
		int rubricsSize = jRubricsArr.length();

		for (int i = 0; i < rubricsSize; i++) {
			// Same 100-wide priority blocks as parseVideoRubrics. Subrubric index 1 gives its
			// header priority 100 and its news 101, 102 and so on.
			int classicPriority = (int) (i * classicPrioritySize);
			rubricObj = jRubricsArr.getJSONObject(i);

			rubricName = rubricObj.getString("name");
			catId = rubricObj.getLong("id");

			JSONArray jNewsArr = rubricObj.getJSONArray("result");
			sizeItem = jNewsArr.length();

			int nestSize = sizeItem;
			for (int i2 = 0; i2 < sizeItem; i2++) {
				JSONObject itemRubr = jNewsArr.getJSONObject(i2);

				rubricPageNewsC = new RubricPageNews();

				rubricPageNewsC
						.setNewsId(itemRubr.getLong("id"));
				rubricPageNewsC.setRubricId(itemRubr
						.getLong("rubric_id"));
				rubricPageNewsC
						.setRubricName(itemRubr.getString("rubric_title"));
				rubricPageNewsC.setSource(itemRubr.getString("source"));
				rubricPageNewsC.setSourceUrl(itemRubr
						.getString("sourceUrl"));
				rubricPageNewsC.setPubDate(itemRubr
						.getLong("date") * 1000);
				rubricPageNewsC.setStoreDate(timeStorage);
				rubricPageNewsC.setParentRubricId(rubricId);
				rubricPageNewsC.setSectionFirst(i2 == 0);
				rubricPageNewsC.setIsDelim(0);
				rubricPageNewsC.setUrl(itemRubr.optString("url"));

				rubricPageNewsC.setSection(4);
				rubricPageNewsC
						.setTitle(Html.fromHtml(itemRubr.getString("title")).toString());
				rubricPageNewsC
						.setPreviewText(Html.fromHtml(
								itemRubr.getString("textPreview")).toString());

				rubricPageNewsC.setPriority(classicPriority + i2 + 1);
				rubricPageNewsC.setImageC(itemRubr.optString("image_C"));
				rubricPageNewsC.setImageA(itemRubr.getString("image_A"));
				rubricPageNewsC.setImageFull(itemRubr.getString("image_full"));
				rubricPageNewsC.setParentRubricId(rubricId);
				rubricPageNewsC.setItemsCount(nestSize);

				rubricPageNewsC.setPositionInSection(i2);
				listData.add(rubricPageNewsC);
			}

			// A header is added only for a subrubric with at least one news item. It is appended
			// after its items but sorts before them, since its priority is one below the first
			// item's.
			if (nestSize > 0) {
				rubricPageNewsC = new RubricPageNews();
				rubricPageNewsC.setSection(4);
				rubricPageNewsC.setTitle(rubricName);
				nameHashId = rubricPageNewsC.getTitle().hashCode();
				// The header's newsId is the title's hash code negated, so the same subrubric name
				// always yields the same id.
				rubricPageNewsC.setNewsId(nameHashId * -1);
				rubricPageNewsC.setStoreDate(timeStorage);
				rubricPageNewsC.setSectionFirst(true);
				rubricPageNewsC.setParentRubricId(rubricId);
				rubricPageNewsC.setRubricId(catId);
				rubricPageNewsC.setIsDelim(1);
				rubricPageNewsC.setPriority(classicPriority);
				listData.add(rubricPageNewsC);
			}
		}

//		video
		JSONArray jVideoArr = js.optJSONArray("video");
		// The video header has priority 0 and its rows get 1, 2, 3 and so on in the order
		// parseVideos returns them. parseVideos sets its own date-based priority, which this loop
		// overwrites.
		if (jVideoArr != null) {
			if (jVideoArr.length() > 0) {

				rubricPageNewsC = new RubricPageNews();
				rubricPageNewsC.setSection(10);
				rubricPageNewsC.setTitle("Видео");
				nameHashId = rubricPageNewsC.getTitle().hashCode();
				rubricPageNewsC.setNewsId(nameHashId * -1);
				rubricPageNewsC.setStoreDate(timeStorage);
				rubricPageNewsC.setSectionFirst(true);
				rubricPageNewsC.setParentRubricId(rubricId);
				rubricPageNewsC.setRubricId(Rubric.VIDEO.getId());
				rubricPageNewsC.setIsDelim(1);
				rubricPageNewsC.setPriority(0);
				listData.add(rubricPageNewsC);
				// Videos are tagged with this rubric as parent and the video rubric as their own
				// rubric id.
				List<VideoBean> videos = parseVideos(jVideoArr, rubricId, (long)Rubric.VIDEO.getId());

				long currentPriority = 1;
				int i = 0;
				for (VideoBean item : videos) {
					RubricPageNews listItem = new RubricPageNews(item);
					listItem.setParentRubricId(rubricId);
					listItem.setIsDelim(0);
					listItem.setPriority(currentPriority++);
					listItem.setSectionFirst(i == 0);
					listItem.setPositionInSection(i);
					listData.add(listItem);
					i++;
				}

			}
		}

		JSONArray jNewsR = js.getJSONArray("news");
		int sizeNewsR = jNewsR.length();
		for (int i = 0; i < sizeNewsR; i++) {
			JSONObject itemRubr = jNewsR.getJSONObject(i);

			rubricPageNewsC = new RubricPageNews();

			rubricPageNewsC.setNewsId(itemRubr.getLong("id"));
			rubricPageNewsC.setIsDelim(0);
			rubricPageNewsC.setRubricId(itemRubr.getLong("rubric_id"));
			rubricPageNewsC.setRubricName(itemRubr.getString("rubric_title"));
			rubricPageNewsC.setSource(itemRubr.getString("source"));
			rubricPageNewsC.setSourceUrl(itemRubr.getString("sourceUrl"));
			// The priority set below is minus the millisecond date, so newer items get smaller
			// values and sort first. Example: date 1700 gives priority -1,700,000.
			rubricPageNewsC.setPubDate(itemRubr.getLong("date") * 1000);
			rubricPageNewsC.setStoreDate(timeStorage);
			rubricPageNewsC.setSectionFirst(i == 0);
			rubricPageNewsC.setSection(13);
			rubricPageNewsC.setUrl(itemRubr.optString("url"));

			/* newest first */
			rubricPageNewsC.setPriority(
					itemRubr.getLong("date") * -1L * 1000L);
			rubricPageNewsC
					.setTitle(Html.fromHtml(itemRubr.getString("title")).toString());
			rubricPageNewsC
					.setPreviewText(Html.fromHtml(itemRubr.getString("textPreview"))
							.toString());
			rubricPageNewsC.setImageC(itemRubr.optString("image_C"));
			rubricPageNewsC.setImageA(itemRubr.getString("image_A"));
			rubricPageNewsC.setImageFull(itemRubr.getString("image_full"));
			rubricPageNewsC.setParentRubricId(rubricId);
			rubricPageNewsC.setItemsCount(0);

			rubricPageNewsC.setPositionInSection(0);
			listData.add(rubricPageNewsC);
		}

//		delimiter of the news section
		rubricPageNewsC = new RubricPageNews();
		rubricPageNewsC.setSection(13);
		// Minus the current time and one more minute. This sorts the header ahead of every news
		// row dated earlier than one minute from now. Example: now = 1,000,000 gives -1,060,000,
		// which is below an item's -999,000.
		rubricPageNewsC.setPriority(
				System.currentTimeMillis() * -1L - (1000L * 60));
		rubricPageNewsC.setTitle("РАНЕЕ");
		nameHashId = rubricPageNewsC.getTitle().hashCode();
		rubricPageNewsC.setNewsId(nameHashId * -1);
		rubricPageNewsC.setStoreDate(timeStorage);
		rubricPageNewsC.setSectionFirst(true);
		rubricPageNewsC.setParentRubricId(rubricId);
		rubricPageNewsC.setIsDelim(1);
		listData.add(rubricPageNewsC);

		return listData;
	}

	/**
	 * Parses each entry with parseVideo, drops rejected ones and tags the rest with category 13,
	 * priority minus their date, currentRubricId as parent and videoSectionId as rubric.
	 */
	public ArrayList<VideoBean> parseVideos(JSONArray jVideoArr, long currentRubricId, long videoSectionId) {
		ArrayList<VideoBean> list = new ArrayList<VideoBean>();
		for (int i = 0; i < jVideoArr.length(); i++) {
			try {
				VideoBean item = parseVideo(jVideoArr.getJSONObject(i), new VideoBean());

				if (item != null) {
					item.setCategory(13);
					item.setIsDelim(0);
					item.setPriority(-1 * item.getVideoDate());
					item.setParentRubricId(currentRubricId);
					item.setRubricID(videoSectionId);
					list.add(item);
				}

			} catch (JSONException e) {
				// Only getJSONObject can throw here, on an entry that is not an object. That entry
				// is logged and skipped.
				e.printStackTrace();
			}
		}
		return list;
	}

	/* fills the given bean from json, returns null for empty json or on error */
	public <T extends VideoBean> T parseVideo(JSONObject js, T video) {
		// Returns null for a null object or one that serialises to "{}". description, flash,
		// source, sourceUrl, title, url and id are required. On any failure the passed bean may
		// already be partly filled, but null is returned.
		if (js == null || String.valueOf(js).equals("{}")) {
			return null;
		}
		try {
			video.setRawContent(js.toString());
			video.setDescription(js.getString("description"));
			video.setFlash(js.getString("flash"));
			video.setHls(js.optString("hls"));

			video.setImageFull(js.optString("image_full", ""));
			video.setImageA(js.optString("image_A", ""));
			video.setImageC(js.optString("image_C", ""));
			video.setSource(js.getString("source"));
			video.setSourceUrl(js.getString("sourceUrl"));
			video.setTitle(js.getString("title"));
			video.setUrl(js.getString("url"));
			// A missing date gives -1, which triggers the fallback to date_created. If both are
			// missing, optLong returns 0 and the video date ends up 0. The result is then
			// converted from seconds to milliseconds.
			video.setVideoDate(js.optLong("date", -1));
			if (video.getVideoDate() < 0)
				video.setVideoDate(js.optLong("date_created"));
			video.setVideoDate(video.getVideoDate() * 1000);
			video.setLoaded(js.optBoolean("is_loaded", false));
			// The id is read as an int and stored as the video id.
			video.setVideoId(js.getInt("id"));
			video.setVideoUrl(js.optString("videoUrl"));

			video.setRubricID(js.optLong("rubric_id", 0));
			video.setRubricTitle(js.optString("rubric_title", ""));

			// Only ArticleVideoBean carries related videos, related news and hot news. Each list
			// is cleared before refilling, so parsing into a reused bean does not keep stale
			// entries.
			if (video instanceof ArticleVideoBean) {

				ArticleVideoBean.class.cast(video).getRelatedVideos().clear();
				if (js.has("related_videos")) {

					JSONArray jarsVideos = js.getJSONArray("related_videos");
					for (int i = 0; i < jarsVideos.length(); i++) {
						VideoBean item = new VideoBean();
						item = parseVideo(jarsVideos.getJSONObject(i), item);

						if (item != null) {
							item.setCategory(13);
							item.setPriority(-1 * item.getVideoDate());
							item.setIsDelim(0);
							item.setParentRubricId(Rubric.VIDEO.getId());
							ArticleVideoBean.class.cast(video).getRelatedVideos().add(item);
						}
					}
				}

				// Others
				ArticleVideoBean.class.cast(video).getRelatedNews().clear();

				// parseRelatedNews may return null, which replaces the list cleared above.
				if (js.has("related_news")) {
					JSONArray jarsNews = js.getJSONArray("related_news");
					ArticleVideoBean.class.cast(video).setRelatedNews(parseRelatedNews(jarsNews));
				}

				// hot news
				ArticleVideoBean.class.cast(video).getHotNews().clear();
				// Hot news exclude the entry whose id equals the bean's getNewsId(). This method
				// sets videoId, not newsId.
				if (js.has("hot_news")) {
					JSONArray jHotNews = js.getJSONArray("hot_news");
					ArticleVideoBean.class.cast(video).setHotNews(parseHotNewsExcluding(jHotNews, video.getNewsId()));
				}
			}

			return video;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * A serializable pair of a Long id and a String title, used as the identity of related and
	 * emergency stories.
	 */
	public static class PairLongString implements Serializable {
		/**
		 * An explicit serialVersionUID lets Java deserialize stored instances as long as the
		 * fields stay compatible.
		 */
		private static final long serialVersionUID = 5493072752146641187L;
		private Long id;
		private String title;

		public PairLongString(Long id, String title) {
			this.id = id;
			this.title = title;
		}

		public Long getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		/** The older name of {@link #getTitle()} (the login page keeps its token there). */
		public String getName() {
			return title;
		}

		@Override
		public String toString() {
			// Renders the pair as "title;expires=id;", e.g. id 5 and title "a" give
			// "a;expires=5;".
			return title + ";expires=" + id + ";";
		}
	}

	/** A gallery with its fields (see parseGalleriesBloc), in a new bean. */
	public GalleriesBloc parseGalleryBloc(JSONObject js) throws JSONException {
		return parseGalleriesBloc(js, null);
	}

	/**
	 * An infographic, stored at storeDate: its date comes in seconds (kept in milliseconds), title
	 * and description as HTML (kept as text).
	 */
	public ru.pelraro.contentapps.engine.beans.Infographic parseInfographic(JSONObject js, long storeDate)
			throws JSONException {
		ru.pelraro.contentapps.engine.beans.Infographic info = new ru.pelraro.contentapps.engine.beans.Infographic();
		// id is the only required field. A missing date gives pubDate 0, and the other missing
		// strings become empty.
		info.setId(js.getLong("id"));
		info.setPubDate(js.optLong("date") * 1000);
		info.setTitle(android.text.Html.fromHtml(js.optString("title")).toString());
		info.setDescription(android.text.Html.fromHtml(js.optString("description")).toString());
		info.setSource(js.optString("source"));
		info.setSourceUrl(js.optString("sourceUrl"));
		info.setImageA(js.optString("image_A"));
		info.setImageC(js.optString("image_C"));
		info.setImageFull(js.optString("image_full"));
		info.setUrl(js.optString("url"));
		info.setStoreDate(storeDate);
		return info;
	}
}
