/*
 * Holds one photo gallery as a row of the ORMLite table "galleriesbloc" and serves it through the
 * GenericNewsBean and ArticleBean2 interfaces. An instance is built in one of three ways: from an
 * ArticleFace list item, as a copy of another instance, or from a network
 * GetGalleryByIdResponseWrapper through valueOf. The full body is kept as JSON text in rawContent.
 * upload() hands that text to JSONParserBase, which fills this same object in place. Many
 * interface methods return fixed values (null, 0, false, true) instead of stored data.
 */
package ru.pelraro.contentapps.engine.beans;

import android.text.Html;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ru.pelraro.contentapps.engine.parsers.JSONParserBase;
import ru.pelraro.mailnews.arch.deprecated.Error;
import ru.pelraro.mailnews.arch.deprecated.beans.ArticleBean2;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.network.models.GetGalleryByIdResponseWrapper;

@DatabaseTable(
		tableName = "galleriesbloc"
)
public class GalleriesBloc implements Serializable, GenericNewsBean, ArticleBean2 {

	private static final long serialVersionUID = -2938267537991758861L;

	/**
	 * Primary key column "newsid". The caller sets it, since it is not generated, and both getId
	 * and getNewsId return it.
	 */
	@DatabaseField(
			columnName = "newsid",
			id = true
	)
	private long id;

	@DatabaseField(
			columnName = "section"
	)
	private int section;
	@DatabaseField(
			columnName = "isdelim"
	)
	private int isDelim = 0;
	@DatabaseField(
			columnName = "text"
	)
	private String text;
	@DatabaseField(
			columnName = "preview"
	)
	private String description;
	@DatabaseField(
			columnName = "title"
	)
	private String title;
	@DatabaseField(
			columnName = "rubricid",
			index = true
	)
	private long rubricId;

	@DatabaseField(
			columnName = "gr",
			index = true
	)
	private long group;

	@DatabaseField(
			columnName = "photocount"
	)
	private int photoCount;

	@DatabaseField(
			columnName = "storedate",
			index = true
	)
	private long storeDate;

	@DatabaseField(
			columnName = "pubdate"
	)
	private long pubDate;

	private ArticlePartner partner;

	@DatabaseField(
			columnName = "image"
	)
	private String imageFull;

	@DatabaseField(
			columnName = "image_A"
	)
	private String imageA;
	@DatabaseField(
			columnName = "image_C"
	)
	private String imageC;

	/**
	 * Not persisted. It stays null until setPhotoBeans is called, so getArrayPhotoNews can return
	 * null.
	 */
	private List<GalleryPhotoBean> photoBeans;

	/**
	 * Both the ArticleFace constructor and the copy constructor set this to false.
	 */
	@DatabaseField(
			columnName = "is_loaded"
	)
	private boolean loaded;

	/**
	 * JSON text that loadFromInternalContent parses back into this object.
	 */
	@DatabaseField(
			columnName = "raw_content"
	)
	private String rawContent;
	/**
	 * getExtURL, getUrl and getSourceUrl all return this one value.
	 */
	@DatabaseField(
			columnName = "ext_url"
	)
	private String url;

	/**
	 * Not persisted. These lists start empty, so their getters return a non-null list unless a
	 * setter is given null. relatedVideos has no setter in this class.
	 */
	private List<RelatedNews> relatedVideos = new ArrayList<RelatedNews>();
	private List<RelatedNews> relatedNews = new ArrayList<RelatedNews>();
	private List<RelatedNews> hotNews = new ArrayList<RelatedNews>();

	/**
	 * Starts as a SUCCESS error and is replaced only through setError.
	 */
	private Error error = Error.ofType(Error.Type.SUCCESS);

	/**
	 * Every instance made this way, including those built by valueOf, gets section 5 and isDelim
	 * 0.
	 */
	public GalleriesBloc() {
		setSection(5);
		setIsDelim(0);
	}

	public GalleriesBloc(ArticleFace face) {

		// For PHOTO-type faces the full image is left null. Any other type takes the face's image.
		setImageFull(face.getType().equals(ArticleType.PHOTO) ? null : face.getImage());
		setTitle(face.getTitle());
		setDescription(face.getPreview());
		// A missing date is stored as -1. Checking for null first avoids unboxing a null Long.
		setPubDate(face.getDate() == null ? -1 : face.getDate());
		setId(face.getId());
		setLoaded(false);
	}

	/**
	 * Copies only image, title, description, date, id and raw JSON. Fields such as rubricId, url,
	 * imageA, imageC, text and group keep their defaults, and loaded is reset to false.
	 */
	public GalleriesBloc(GalleriesBloc galleriesBloc) {

		setImageFull(galleriesBloc.getImageFull());
		setTitle(galleriesBloc.getTitle());
		setDescription(galleriesBloc.getDescription());
		setPubDate(galleriesBloc.getPubDate());
		setId(galleriesBloc.getNewsId());
		setRawContent(galleriesBloc.getRawContent());
		setLoaded(false);
	}

	private String getRawContent() {
		return rawContent;
	}

	private void setIsDelim(int val) {
		isDelim = val;
	}

	@Override
	public String getImageA() {
		return imageA;
	}

	public void setImageA(String imageA) {
		this.imageA = imageA;
	}

	@Override
	public String getImageC() {
		return imageC;
	}

	public void setImageC(String imageC) {
		this.imageC = imageC;
	}

	public String getDescription() {
		return description;
	}

	public long getGroup() {
		return group;
	}

	public long getId() {
		return id;
	}

	@Override
	public String getImageFull() {
		return imageFull;
	}

	@Override
	public long getPubDate() {
		return pubDate;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public FavBloc.Type getFavBlocType() {
		return FavBloc.Type.GALLERY;
	}

	@Override
	public String getTitle() {
		return title;
	}

	/**
	 * Parses rawContent and lets the parser write its fields into this object. Any exception, such
	 * as one from null or malformed JSON, is printed and not rethrown, so callers get no signal.
	 * This method does not change error or loaded.
	 */
	public void loadFromInternalContent() {

		try {
			JSONObject json = new JSONObject(rawContent);
			JSONParserBase.getInstance().parseGalleriesBloc(json, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGroup(long group) {
		this.group = group;
	}

	public void setId(long id) {
		this.id = id;
	}

	/** The full image under its older single name ("image", as GalleriesBloc's column). */
	public void setImage(String image) {
		setImageFull(image);
	}

	public void setImageFull(String newsImage) {
		imageFull = newsImage;
	}

	public void setPubDate(long pubDate) {
		this.pubDate = pubDate;
	}

	public void setRubricId(long rubricId) {
		this.rubricId = rubricId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getExtURL() {
		return url;
	}

	@Override
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public Error getError() {
		return error;
	}

	@Override
	public void setError(Error error) {
		this.error = error;
	}

	public void setRelatedNews(List<RelatedNews> relatedNews) {
		this.relatedNews = relatedNews;
	}

	@Override
	public List<RelatedNews> getRelatedNews() {
		return relatedNews;
	}

	@Override
	public List<RelatedNews> getRelatedVideos() {
		return relatedVideos;
	}

	public void setHotNews(List<RelatedNews> hotNews) {
		this.hotNews = hotNews;
	}

	@Override
	public List<RelatedNews> getHotNews() {
		return hotNews;
	}

	/**
	 * Always true for this type, whatever has been loaded.
	 */
	@Override
	public boolean isFull() {
		return true;
	}

	@Override
	public String getTextPreview() {
		return getDescription();
	}

	@Override
	public int getCountComments() {
		return 0;
	}

	/**
	 * Ignores its argument, so getCountComments stays 0.
	 */
	@Override
	public void setCountComments(int countComments) { }

	@Override
	public int getArticleType() {
		// Always reports the PHOTO article type, whatever the stored section.
		return ArticleType.PHOTO.getType();
	}

	@Override
	public long getNewsId() {
		return id;
	}

	@Override
	public String getSource() {
		return null;
	}

	@Override
	public long getIdRubric() {
		return rubricId;
	}

	@Override
	public String getStyle() {
		return null;
	}

	@Override
	public boolean isComments() {
		return false;
	}

	@Override
	public String getSourceUrl() {
		return url;
	}

	@Override
	public long getIdGallery() {
		return 0;
	}

	@Override
	public long getIdInfographics() {
		return 0;
	}

	@Override
	public String getImgAInfographic() {
		return null;
	}

	@Override
	public String getImgOriginInfographic() {
		return null;
	}

	@Override
	public ArticlePartner getPartner() {
		return partner;
	}

	@Override
	public VideoBean getEditorVideo() {
		return null;
	}

	@Override
	public CharSequence getVideoUrl() {
		return null;
	}

	@Override
	public String getSourceId() {
		return null;
	}

	@Override
	public String getUserHash() {
		return null;
	}

	@Override
	public ArticleBean.RelatedStory getEmergencyStory() {
		return null;
	}

	@Override
	public List<ArticleBean.RelatedStory> getStories() {
		return null;
	}

	/**
	 * Returns a fixed rubric name no matter what rubricId holds.
	 */
	@Override
	public String getRubricName() {
		return "Фоторепортажи";
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}
	public void setPhotoCount(int photoCount) {
		this.photoCount = photoCount;
	}
	public void setStoreDate(long storeDate) {
		this.storeDate = storeDate;
	}

	@Override
	public List<GalleryPhotoBean> getArrayPhotoNews() {
		return photoBeans;
	}

	/**
	 * Delegates to loadFromInternalContent and does not set loaded itself.
	 */
	@Override
	public void upload() {
		loadFromInternalContent();
	}

	public void setPartner(ArticlePartner partner) {
		this.partner = partner;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public void setPhotoBeans(List<GalleryPhotoBean> photoBeans) {
		this.photoBeans = photoBeans;
	}

	public void setRawContent(String rawContent) {
		this.rawContent = rawContent;
	}

	public void setSection(int section) {
		this.section = section;
	}

	/**
	 * Maps a gallery-by-id response onto a new instance that starts with the no-arg constructor's
	 * section and delim values. rawContent, group, partner and photoBeans are not set here, and
	 * loaded stays false.
	 */
	public static GalleriesBloc valueOf(GetGalleryByIdResponseWrapper wrapper) {
		GalleriesBloc galleriesBloc = new GalleriesBloc();

		galleriesBloc.setId(wrapper.getId());
		galleriesBloc.setRubricId(wrapper.getRubricsId());
		// The cast applies to getDate() before the multiply, so the product is computed in long. A
		// date of 1,500,000,000 seconds becomes 1,500,000,000,000 ms, which would overflow as an
		// int product.
		galleriesBloc.setPubDate((long) wrapper.getDate() * 1000);
		// Html.fromHtml turns markup and entities into plain text, so "A &amp; B" becomes "A & B".
		// The same conversion is applied to the description.
		galleriesBloc.setTitle(Html.fromHtml(wrapper.getTitle()).toString());
		galleriesBloc.setDescription(Html.fromHtml(wrapper.getDescription()).toString());
		galleriesBloc.setImageFull(wrapper.getImageFull());
		galleriesBloc.setImageA(wrapper.getImageA());
		galleriesBloc.setImageC(wrapper.getImageC());
		galleriesBloc.setPhotoCount(wrapper.getPhotosCount());
		galleriesBloc.setUrl(wrapper.getUrl());
		galleriesBloc.setText(wrapper.getText());

		return galleriesBloc;
	}

    @Override
    public String getImageSimHash() {
        return null;
    }

	/**
	 * Builds a brace-wrapped dump of selected fields, one per line, for logging. The class name is
	 * appended without a newline after it.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("{");
		builder.append("\n");

		builder.append("class:" + GalleriesBloc.class.getCanonicalName());

		builder.append("news_id:" + getNewsId());
		builder.append("\n");

		builder.append("title:" + getTitle());
		builder.append("\n");

		builder.append("preview:" + getTextPreview());
		builder.append("\n");

		builder.append("text:" + getText());
		builder.append("\n");

		builder.append("image:" + getImageFull());
		builder.append("\n");

		builder.append("rubric_name:" + getRubricName());
		builder.append("\n");

		builder.append("}");

		return builder.toString();
	}

	/** The full image under its older single name (see setImage). */
	public String getImage() {
		return getImageFull();
	}

	public int getPhotoCount() {
		return photoCount;
	}
}
