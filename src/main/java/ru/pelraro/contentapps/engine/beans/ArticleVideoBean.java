/*
 * Adapts a video news item to the GenericNewsBean interface by extending VideoBean and mapping
 * article accessors onto video fields: publication date to video date, rubric id and name to the
 * rubric fields, and the external URL to the video URL. The bean is filled in one of two ways.
 * valueOf copies a GetVideoByIdResponseWrapper and converts its related videos, related news and
 * hot news. upload instead hands the stored raw JSON to JSONParserBase.parseVideo, which writes
 * into this bean. Members for article-only features return fixed empty values.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import ru.pelraro.contentapps.engine.parsers.JSONParserBase;
import ru.pelraro.mailnews.arch.deprecated.Error;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.VideoNews;
import ru.pelraro.mailnews.arch.network.models.GetVideoByIdResponseWrapper;

@DatabaseTable(tableName = "video_article_table")
public class ArticleVideoBean extends VideoBean implements GenericNewsBean {

    private ArticlePartner partner;
    private Error error = Error.ofType(Error.Type.SUCCESS);

    private List<RelatedNews> relatedVideos = new ArrayList<RelatedNews>();
    private List<RelatedNews> relatedNews = new ArrayList<RelatedNews>();
    private List<RelatedNews> hotNews = new ArrayList<RelatedNews>();

    /**
     * Reads the parent's raw content as JSON and lets the parser fill this bean in place. Any
     * exception, not only a JSON error, is printed and swallowed, so the caller gets no failure
     * signal.
     */
    private void loadFromInternalContent() {
        try {
            final JSONObject newsJson = new JSONObject(getRawContent());
            JSONParserBase.getInstance().parseVideo(newsJson, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a loaded video article from the network response; a null response gives null.
     */
    public static ArticleVideoBean valueOf(GetVideoByIdResponseWrapper videoBean) {
        if (videoBean == null) {
            return null;
        }
        ArticleVideoBean article = new ArticleVideoBean();
        article.setDescription(videoBean.getDescription());
        article.setFlash(videoBean.getFlash());
        article.setHls(videoBean.getHls());
        article.setImageFull(videoBean.getImageFull());
        article.setImageA(videoBean.getImageA());
        article.setImageC(videoBean.getImageC());
        article.setSource(videoBean.getSource());
        article.setSourceUrl(videoBean.getSourceUrl());
        article.setTitle(videoBean.getTitle());
        article.setUrl(videoBean.getUrl());
        // The response date is in seconds, and the next call turns it into milliseconds:
        // 1600000000 becomes 1600000000000.
        article.setVideoDate(videoBean.getDate());
        article.setVideoDate(article.getVideoDate() * 1000L);
        article.setLoaded(true);
        article.setVideoId(videoBean.getId());
        article.setVideoUrl(videoBean.getVideoUrl());
        article.setRubricID(videoBean.getRubricsId());
        article.setRubricTitle(videoBean.getRubricsTitle());
        article.getRelatedVideos().clear();
        // Related videos whose conversion returns null are skipped. Each kept video gets category
        // 13, delimiter 0 and the VIDEO rubric as its parent.
        for (int i = 0; i < videoBean.getRelatedVideos().size(); i++) {
            VideoNews item = videoBean.getRelatedVideos().get(i);
            VideoBean vb = VideoBean.valueOf(item);
            if (vb != null) {
                vb.setCategory(13);
                // Priority is the negated date, so newer videos get lower numbers: dates 2000 and
                // 1000 give -2000 and -1000.
                vb.setPriority(vb.getVideoDate() * -1);
                vb.setIsDelim(0);
                vb.setParentRubricId(Rubric.VIDEO.getId());
                article.getRelatedVideos().add(vb);
            }
        }
        article.getRelatedNews().clear();
        // Unlike the videos, related news and hot news entries are added even when
        // ArticleBean.valueOf returns null for a null item.
        for (int i = 0; i < videoBean.getRelatedNews().size(); i++) {
            article.getRelatedNews().add(ArticleBean.valueOf(videoBean.getRelatedNews().get(i)));
        }
        article.getHotNews().clear();
        for (int i = 0; i < videoBean.getHotNews().size(); i++) {
            article.getHotNews().add(ArticleBean.valueOf(videoBean.getHotNews().get(i)));
        }
        return article;
    }

    @Override
    public int getArticleType() {
        return ArticleType.VIDEO.getType();
    }

    @Override
    public Error getError() {
        return error;
    }

    /**
     * Maps the external URL onto the video URL; ArticleBean does the reverse.
     */
    @Override
    public String getExtURL() {
        return getUrl();
    }

    @Override
    public FavBloc.Type getFavBlocType() {
        return FavBloc.Type.VIDEO;
    }

    @Override
    public List<RelatedNews> getHotNews() {
        return hotNews;
    }

    @Override
    public long getIdRubric() {
        return getRubricID();
    }

    @Override
    public ArticlePartner getPartner() {
        return partner;
    }

    @Override
    public long getPubDate() {
        return getVideoDate();
    }

    @Override
    public List<RelatedNews> getRelatedNews() {
        return relatedNews;
    }

    @Override
    public List<RelatedNews> getRelatedVideos() {
        return relatedVideos;
    }

    @Override
    public String getRubricName() {
        return getRubricTitle();
    }

    /**
     * Video articles have no stories. The returned list is the immutable empty list, so adding to
     * it throws UnsupportedOperationException.
     */
    @Override
    public List<ArticleBean.RelatedStory> getStories() {
        return Collections.emptyList();
    }

    @Override
    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Replaces the list outright, whereas valueOf clears and refills the existing list through the
     * getter.
     */
    public void setHotNews(List<RelatedNews> hotNews) {
        this.hotNews = hotNews;
    }

    public void setRelatedNews(List<RelatedNews> relatedNews) {
        this.relatedNews = relatedNews;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{\nclass:");
        sb.append(ArticleVideoBean.class.getCanonicalName());
        sb.append("news_id:");
        sb.append(getNewsId());
        sb.append("\ntitle:");
        sb.append(getTitle());
        sb.append("\npreview:");
        sb.append(getTextPreview());
        sb.append("\ntext:");
        sb.append(getText());
        sb.append("\nimage:");
        sb.append(getImageFull());
        sb.append("\n}");
        return sb.toString();
    }

    /**
     * Re-parses the stored raw content into this bean; failures are handled as in
     * loadFromInternalContent.
     */
    @Override
    public void upload() {
        loadFromInternalContent();
    }

    /**
     * Always -1, the same value ArticleBean starts with.
     */
    @Override
    public long getIdInfographics() {
        return -1;
    }
    @Override
    public List<GalleryPhotoBean> getArrayPhotoNews() {
        return null;
    }
    /**
     * No comment count is kept for videos: this setter ignores its value and getCountComments
     * always returns 0.
     */
    @Override
    public void setCountComments(int countComments) {

    }

    @Override
    public int getCountComments() {
        return 0;
    }

    @Override
    public boolean isComments() {
        return false;
    }

    @Override
    public ArticleBean.RelatedStory getEmergencyStory() {
        return null;
    }

    @Override
    public VideoBean getEditorVideo() {
        return null;
    }
    @Override
    public long getIdGallery() {
        return 0;
    }
    @Override
    public String getImageSimHash() {
        return null;
    }

    @Override
    public String getStyle() {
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
    public String getImgOriginInfographic() {
        return null;
    }

    @Override
    public String getImgAInfographic() {
        return null;
    }

    @Override
    public boolean isFull() {
        return true;
    }
}
