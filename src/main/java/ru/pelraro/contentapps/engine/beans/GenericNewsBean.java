/*
 * Defines the full article contract on top of RelatedNews, plus a Serializable value class that
 * implements it. GenericNewsBeanImpl objects are assembled by the nested Builder, whose build call
 * passes every collected value, in a fixed order, into the single long constructor. Three static
 * factories fill a Builder from different inputs. create maps an ArticleFace,
 * valueOf(GenericNewsBean) copies another article getter by getter, and valueOf(RelatedNews)
 * widens a short item, leaving the rest at Builder defaults. After construction the error is the
 * only field that can be reassigned, through setError.
 */
package ru.pelraro.contentapps.engine.beans;

import java.io.Serializable;
import java.util.List;

import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;

public interface GenericNewsBean extends RelatedNews {

    List<GalleryPhotoBean> getArrayPhotoNews();

    @Override
    int getArticleType();

    int getCountComments();

    VideoBean getEditorVideo();

    /**
     * Backed by the relatedStory field in GenericNewsBeanImpl and filled through
     * Builder.setRelatedStory, apart from the list that getStories returns.
     */
    ArticleBean.RelatedStory getEmergencyStory();

    /**
     * A Builder-made article reports a SUCCESS error with code 0 unless Builder.setError supplied
     * another value, which may be null.
     */
    ru.pelraro.mailnews.arch.deprecated.Error getError();

    String getExtURL();

    /**
     * create derives this from the article type, while valueOf(RelatedNews) never sets it, so an
     * article made that way returns null here.
     */
    FavBloc.Type getFavBlocType();

    List<RelatedNews> getHotNews();

    /**
     * A Builder-made article returns -1 here when no gallery id was set.
     */
    long getIdGallery();

    long getIdInfographics();

    long getIdRubric();

    @Override
    String getImageA();

    @Override
    String getImageC();

    @Override
    String getImageFull();

    String getImageSimHash();

    String getImgAInfographic();

    String getImgOriginInfographic();

    @Override
    long getNewsId();

    ArticlePartner getPartner();

    /**
     * A Builder-made article returns -1 when no date was set, or 0 when create saw a null date.
     */
    @Override
    long getPubDate();

    List<RelatedNews> getRelatedNews();

    List<RelatedNews> getRelatedVideos();

    @Override
    String getRubricName();

    @Override
    String getSource();

    String getSourceId();

    String getSourceUrl();

    List<ArticleBean.RelatedStory> getStories();

    String getStyle();

    String getText();

    @Override
    String getTextPreview();

    @Override
    String getTitle();

    String getUserHash();

    /**
     * A CharSequence, unlike the String urls, so comparing it with a String needs toString or
     * contentEquals.
     */
    CharSequence getVideoUrl();

    boolean isComments();

    boolean isFull();

    void setCountComments(int countComments);

    /**
     * In GenericNewsBeanImpl this is the one method that changes a field after construction.
     */
    void setError(ru.pelraro.mailnews.arch.deprecated.Error error);

    void upload();

    /**
     * Holds each value given to its constructor; no field is copied, checked or derived.
     * Serialization succeeds only when every non-null field value, including list contents, the
     * error, the partner and the video, is itself serializable. No serialVersionUID is declared,
     * so the runtime computes one from the class shape, and adding or changing a field makes
     * earlier serialized forms unreadable.
     */
    public static class GenericNewsBeanImpl implements GenericNewsBean, Serializable {
        private List<GalleryPhotoBean> arrayPhotoNews;
        private int articleType;
        /**
         * Returned by getCountComments and set only at construction; the Builder defaults it to 0.
         */
        private int commentsCount;
        private VideoBean editorsVideo;
        /**
         * The only field reassigned after construction, through setError.
         */
        private ru.pelraro.mailnews.arch.deprecated.Error error;
        private String extUrl;
        private FavBloc.Type favBlockType;
        private List<RelatedNews> hotNews;
        private long galleryId;
        private String imageA;
        private String imageC;
        private String imageFull;
        private String imageSimHash;
        /**
         * Spelled imagA; returned by getImgAInfographic and set by Builder.setImagAInfographic.
         */
        private String imagAInfographic;
        private String imgOriginInfographic;
        /**
         * Returned by isComments; valueOf(GenericNewsBean) copies it, while create and
         * valueOf(RelatedNews) leave it false.
         */
        private boolean isComment;
        private boolean isFull;
        /**
         * Exposed through isLoaded, which this class overrides from RelatedNews rather than from
         * the interface above.
         */
        private boolean loaded;
        /**
         * Builder has no setter for this, so only a direct constructor call can make it non-null;
         * every Builder-made article has a null partner.
         */
        private ArticlePartner partner;
        private List<RelatedNews> relatedNews;
        /**
         * Returned by getEmergencyStory; the constructor takes it as emergencyStory.
         */
        private ArticleBean.RelatedStory relatedStory;
        private List<RelatedNews> relatedVideos;
        private long rubricId;
        private String rubricName;
        private String source;
        private String sourceId;
        private String sourceUrl;
        private List<ArticleBean.RelatedStory> stories;
        private long idInfographic;
        private String style;
        private String text;
        private String textPreview;
        private String title;
        private String userHash;
        private CharSequence videoUrl;
        private long newsId;
        private long pubDate;
        /**
         * Returned by getUrl and kept apart from extUrl. create and valueOf(RelatedNews) fill both
         * from the same source url, while valueOf(GenericNewsBean) copies each one separately.
         */
        private String url;


        /**
         * Arguments are positional and many neighbours share a type, so swapping two String or
         * long arguments still compiles and silently swaps fields. Builder.build is the caller
         * here and must keep the same order. Adding a field means changing this list, build, a
         * Builder setter and the copy in valueOf(GenericNewsBean).
         */
        public GenericNewsBeanImpl(
            String title,
            String textPreview,
            String text,
            String imageA,
            String imageC,
            String imageFull,
            long newsId,
            long pubDate,
            String source,
            String sourceUrl,
            String extURL,
            int articleType,
            List<RelatedNews> relatedVideos,
            List<RelatedNews> relatedNews,
            List<RelatedNews> hotNews,
            List<ArticleBean.RelatedStory> stories,
            ArticleBean.RelatedStory emergencyStory,
            String rubricName,
            long rubricId,
            FavBloc.Type favBlocType,
            boolean isComment,
            int countComments,
            List<GalleryPhotoBean> arrayPhotoNews,
            long galleryId,
            String imgOriginInfographic,
            String imgAInfographic,
            VideoBean editorVideo,
            long idInfographics,
            String style,
            boolean isFull,
            String url,
            boolean loaded,
            CharSequence videoUrl,
            ArticlePartner partner,
            String userHash,
            String sourceId,
            String imageSimHash,
            ru.pelraro.mailnews.arch.deprecated.Error error
        ) {
            this.title = title;
            this.textPreview = textPreview;
            this.text = text;
            this.imageA = imageA;
            this.imageC = imageC;
            this.imageFull = imageFull;
            this.newsId = newsId;
            this.pubDate = pubDate;
            this.source = source;
            this.sourceUrl = sourceUrl;
            this.extUrl = extURL;
            this.articleType = articleType;
            this.relatedVideos = relatedVideos;
            this.relatedNews = relatedNews;
            this.hotNews = hotNews;
            this.stories = stories;
            // Parameter and field names differ here and in several other assignments (extURL,
            // emergencyStory, favBlocType, countComments, imgAInfographic, editorVideo,
            // idInfographics), so read each assignment rather than searching by one spelling.
            this.relatedStory = emergencyStory;
            this.rubricName = rubricName;
            this.rubricId = rubricId;
            this.favBlockType = favBlocType;
            this.isComment = isComment;
            this.commentsCount = countComments;
            this.arrayPhotoNews = arrayPhotoNews;
            this.galleryId = galleryId;
            this.imgOriginInfographic = imgOriginInfographic;
            this.imagAInfographic = imgAInfographic;
            this.editorsVideo = editorVideo;
            this.idInfographic = idInfographics;
            this.style = style;
            this.isFull = isFull;
            this.url = url;
            this.loaded = loaded;
            this.videoUrl = videoUrl;
            this.partner = partner;
            this.userHash = userHash;
            this.sourceId = sourceId;
            this.imageSimHash = imageSimHash;
            this.error = error;
        }

        /**
         * Maps a list-level ArticleFace. Its single image fills imageA, imageC and imageFull, and
         * its url fills both url and extUrl. Fields it does not touch keep Builder defaults, such
         * as rubricId -1 and text null. getType() is called three times and must return non-null,
         * or a NullPointerException is thrown.
         */
        public static GenericNewsBean create(final ArticleFace articleFace) {
            // A null date gives pubDate 0, not the Builder default -1. The FavBloc type follows
            // the nested conditional: TEXT gives NEWS, PHOTO gives GALLERY, and every other type,
            // VIDEO included, gives VIDEO.
            return builder()
                    .setTitle(articleFace.getTitle())
                    .setTextPreview(articleFace.getPreview())
                    .setImageC(articleFace.getImage())
                    .setImageA(articleFace.getImage())
                    .setImageFull(articleFace.getImage())
                    .setNewsId(articleFace.getId())
                    .setPubDate(articleFace.getDate() == null ? 0L : articleFace.getDate().longValue())
                    .setUrl(articleFace.getUrl())
                    .setArticleType(articleFace.getType().getType())
                    .setRubricName(articleFace.getRubricName())
                    .setFavBlockType(articleFace.getType().equals(ArticleType.TEXT) ? FavBloc.Type.NEWS : articleFace.getType().equals(ArticleType.PHOTO) ? FavBloc.Type.GALLERY : FavBloc.Type.VIDEO)
                    .setExtUrl(articleFace.getUrl())
                    .build();
        }

        /**
         * Copies another article through a fresh Builder, reading each getter once. Lists and
         * object values are stored as returned, so the copy shares them with the source.
         * getPartner and getError are not read, so the copy has a null partner and the Builder's
         * SUCCESS error, whatever the source held.
         */
        public static GenericNewsBean valueOf(GenericNewsBean article) {
            // A null source yields null instead of an exception, unlike valueOf(RelatedNews).
            if (article == null) {
                return null;
            }

            final Builder builder = builder();

            // The chain order does not change the result, since each setter writes its own Builder
            // field and build reads them all at the end.
            return builder
                    .setExtUrl(article.getExtURL())
                    .setPubDate(article.getPubDate())
                    .setFavBlockType(article.getFavBlocType())
                    .setRubricName(article.getRubricName())
                    .setArrayPhotoNews(article.getArrayPhotoNews())
                    .setArticleType(article.getArticleType())
                    .setCommentsCount(article.getCountComments())
                    .setGalleryId(article.getIdGallery())
                    .setHotNews(article.getHotNews())
                    .setImageA(article.getImageA())
                    .setImageC(article.getImageC())
                    .setImageFull(article.getImageFull())
                    .setImgOriginInfographic(article.getImgOriginInfographic())
                    .setIsComment(article.isComments())
                    .setIsFull(article.isFull())
                    .setIdInfographic(article.getIdInfographics())
                    .setImagAInfographic(article.getImgAInfographic())
                    .setLoaded(article.isLoaded())
                    .setNewsId(article.getNewsId())
                    .setRelatedNews(article.getRelatedNews())
                    .setRelatedStory(article.getEmergencyStory())
                    .setEditorsVideo(article.getEditorVideo())
                    .setRelatedVideos(article.getRelatedVideos())
                    .setRubricId(article.getIdRubric())
                    .setSource(article.getSource())
                    .setSourceUrl(article.getSourceUrl())
                    .setStories(article.getStories())
                    .setStyle(article.getStyle())
                    .setText(article.getText())
                    .setTextPreview(article.getTextPreview())
                    .setTitle(article.getTitle())
                    .setUrl(article.getUrl())
                    .setVideoUrl(article.getVideoUrl())
                    .userHash(article.getUserHash())
                    .sourceId(article.getSourceId())
                    .imageSimHash(article.getImageSimHash())
                    .build();
        }

        @Override
        public List<GalleryPhotoBean> getArrayPhotoNews() {
            // Returns the stored list itself, as the other list getters do, so changes made
            // through it show in this article and in any article sharing the list.
            return arrayPhotoNews;
        }

        @Override
        public int getArticleType() {
            return articleType;
        }

        @Override
        public int getCountComments() {
            return commentsCount;
        }

        @Override
        public VideoBean getEditorVideo() {
            return editorsVideo;
        }

        @Override
        public ArticleBean.RelatedStory getEmergencyStory() {
            return relatedStory;
        }

        @Override
        public ru.pelraro.mailnews.arch.deprecated.Error getError() {
            return error;
        }

        @Override
        public String getExtURL() {
            return extUrl;
        }

        @Override
        public FavBloc.Type getFavBlocType() {
            return favBlockType;
        }

        @Override
        public List<RelatedNews> getHotNews() {
            return hotNews;
        }

        @Override
        public long getIdGallery() {
            return galleryId;
        }

        @Override
        public long getIdInfographics() {
            return idInfographic;
        }

        @Override
        public long getIdRubric() {
            return rubricId;
        }

        @Override
        public String getImageA() {
            return imageA;
        }

        @Override
        public String getImageC() {
            return imageC;
        }

        @Override
        public String getImageFull() {
            return imageFull;
        }

        @Override
        public String getImageSimHash() {
            return imageSimHash;
        }

        @Override
        public String getImgAInfographic() {
            return imagAInfographic;
        }

        @Override
        public String getImgOriginInfographic() {
            return imgOriginInfographic;
        }

        @Override
        public long getNewsId() {
            return newsId;
        }

        @Override
        public ArticlePartner getPartner() {
            return partner;
        }

        @Override
        public long getPubDate() {
            return pubDate;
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
            return rubricName;
        }

        @Override
        public String getSource() {
            return source;
        }

        @Override
        public String getSourceId() {
            return sourceId;
        }

        @Override
        public String getSourceUrl() {
            return sourceUrl;
        }

        @Override
        public List<ArticleBean.RelatedStory> getStories() {
            return stories;
        }

        @Override
        public String getStyle() {
            return style;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public String getTextPreview() {
            return textPreview;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getUserHash() {
            return userHash;
        }

        @Override
        public CharSequence getVideoUrl() {
            return videoUrl;
        }

        @Override
        public boolean isComments() {
            return isComment;
        }

        @Override
        public boolean isFull() {
            return isFull;
        }

        @Override
        public boolean isLoaded() {
            // Reads the loaded flag, which valueOf(GenericNewsBean) copies and the other factories
            // leave false.
            return loaded;
        }

        @Override
        public void setError(final ru.pelraro.mailnews.arch.deprecated.Error error) {
            // No check is made, so a null replaces the error as given.
            this.error = error;
        }

        /**
         * The only way to get a Builder, since its constructor is private.
         */
        public static Builder builder() {
            return new Builder();
        }

        /**
         * Collects values in mutable fields until build. Setters without public are
         * package-private, so code outside this package can set only the public ones, such as
         * title, text, images, news id, date, rubric, source, stories, style, url and error. It
         * cannot set the article type, preview, comments or videos.
         */
        public static class Builder {
            private String title = null;
            private String textPreview = null;
            private String text = null;
            private String imageA = null;
            private String imageC = null;
            private String imageFull = null;
            /**
             * The news, rubric, gallery and infographic ids and pubDate start at -1 when no setter
             * is called.
             */
            private long newsId = -1;
            private long pubDate = -1;
            private String source = null;
            private String sourceUrl = null;
            private String extUrl = null;

            /**
             * Defaults to the TEXT type code, the same fallback that valueOf(RelatedNews) uses.
             */
            private int articleType = ArticleType.TEXT.getType();
            private List<RelatedNews> relatedVideos = null;
            private List<RelatedNews> relatedNews = null;
            private List<RelatedNews> hotNews = null;
            private List<ArticleBean.RelatedStory> stories = null;
            private ArticleBean.RelatedStory relatedStory = null;


            private String rubricName = null;
            private long rubricId = -1;

            private FavBloc.Type favBlockType = null;

            private boolean isComment = false;
            private int commentsCount = 0;
            private List<GalleryPhotoBean> arrayPhotoNews = null;
            private long galleryId = -1;
            private String imgOriginInfographic = null;
            private String imagAInfographic = null;
            private VideoBean editorsVideo = null;
            private long idInfographic = -1;

            private String style = null;
            private boolean isFull = false;
            private String url = null;
            private boolean loaded = false;

            private CharSequence videoUrl = null;

            /**
             * No setter writes this, so it is always null at build.
             */
            private ArticlePartner partner = null;
            private String userHash = null;
            /**
             * These have no initializer, but Java gives reference fields null, the same as the
             * explicit nulls above.
             */
            private String sourceId;
            private String imageSimHash;
            /**
             * Field initializers run before the constructor body, so the SUCCESS error already
             * exists when the constructor sets its code to 0.
             */
            private ru.pelraro.mailnews.arch.deprecated.Error error = ru.pelraro.mailnews.arch.deprecated.Error.ofType(ru.pelraro.mailnews.arch.deprecated.Error.Type.SUCCESS);
            private Builder() {
                error.setCode(0);
            }

            /**
             * Can be called again on the same Builder. Each call makes a new article, but all of
             * them hold the same error object and list references.
             */
            public GenericNewsBeanImpl build() {
                return new GenericNewsBeanImpl(
                    title,
                    textPreview,
                    text,
                    imageA,
                    imageC,
                    imageFull,
                    newsId,
                    pubDate,
                    source,
                    sourceUrl,
                    extUrl,
                    articleType,
                    relatedVideos,
                    relatedNews,
                    hotNews,
                    stories,
                    relatedStory,
                    rubricName,
                    rubricId,
                    favBlockType,
                    isComment,
                    commentsCount,
                    arrayPhotoNews,
                    galleryId,
                    imgOriginInfographic,
                    imagAInfographic,
                    editorsVideo,
                    idInfographic,
                    style,
                    isFull,
                    url,
                    loaded,
                    videoUrl,
                    partner,
                    userHash,
                    sourceId,
                    imageSimHash,
                    error
                );
            }

            /**
             * The setters for imageSimHash, sourceId and userHash have no set prefix;
             * valueOf(GenericNewsBean) is their caller here.
             */
            Builder imageSimHash(final String simHash) {
                this.imageSimHash = simHash;
                return this;
            }

            Builder setArrayPhotoNews(List<GalleryPhotoBean> arrayPhotoNews) {
                this.arrayPhotoNews = arrayPhotoNews;
                return this;
            }

            /**
             * Takes the raw int code, such as ArticleType.TEXT.getType(); nothing ties it to
             * favBlockType.
             */
            Builder setArticleType(int articleType) {
                this.articleType = articleType;
                return this;
            }

            Builder setCommentsCount(int commentsCount) {
                this.commentsCount = commentsCount;
                return this;
            }

            Builder setEditorsVideo(VideoBean editorsVideo) {
                this.editorsVideo = editorsVideo;
                return this;
            }

            /**
             * Public, unlike most setters here; a null leaves the built article with a null error.
             */
            public Builder setError(final ru.pelraro.mailnews.arch.deprecated.Error error) {
                this.error = error;
                return this;
            }

            Builder setExtUrl(String extUrl) {
                this.extUrl = extUrl;
                return this;
            }

            Builder setFavBlockType(FavBloc.Type favBlockType) {
                this.favBlockType = favBlockType;
                return this;
            }

            Builder setGalleryId(long galleryId) {
                this.galleryId = galleryId;
                return this;
            }

            public Builder setHotNews(List<RelatedNews> hotNews) {
                this.hotNews = hotNews;
                return this;
            }

            Builder setIdInfographic(long idInfographic) {
                this.idInfographic = idInfographic;
                return this;
            }

            Builder setImagAInfographic(String imagAInfographic) {
                this.imagAInfographic = imagAInfographic;
                return this;
            }

            public Builder setImageA(String imageA) {
                this.imageA = imageA;
                return this;
            }

            public Builder setImageC(String imageC) {
                this.imageC = imageC;
                return this;
            }

            public Builder setImageFull(String imageFull) {
                this.imageFull = imageFull;
                return this;
            }

            Builder setImgOriginInfographic(String imgOriginInfographic) {
                this.imgOriginInfographic = imgOriginInfographic;
                return this;
            }

            Builder setIsComment(boolean isComment) {
                this.isComment = isComment;
                return this;
            }

            Builder setIsFull(boolean isFull) {
                this.isFull = isFull;
                return this;
            }

            public Builder setLoaded(boolean loaded) {
                this.loaded = loaded;
                return this;
            }

            public Builder setNewsId(long newsId) {
                this.newsId = newsId;
                return this;
            }

            public Builder setPubDate(long pubDate) {
                this.pubDate = pubDate;
                return this;
            }

            Builder setRelatedNews(List<RelatedNews> relatedNews) {
                this.relatedNews = relatedNews;
                return this;
            }

            Builder setRelatedStory(ArticleBean.RelatedStory relatedStory) {
                this.relatedStory = relatedStory;
                return this;
            }

            Builder setRelatedVideos(List<RelatedNews> relatedVideos) {
                this.relatedVideos = relatedVideos;
                return this;
            }

            public Builder setRubricId(long rubricId) {
                this.rubricId = rubricId;
                return this;
            }

            public Builder setRubricName(String rubricName) {
                this.rubricName = rubricName;
                return this;
            }

            public Builder setSource(String source) {
                this.source = source;
                return this;
            }

            public Builder setSourceUrl(String sourceUrl) {
                this.sourceUrl = sourceUrl;
                return this;
            }

            public Builder setStories(List<ArticleBean.RelatedStory> stories) {
                this.stories = stories;
                return this;
            }

            public Builder setStyle(String style) {
                this.style = style;
                return this;
            }

            public Builder setText(String text) {
                this.text = text;
                return this;
            }

            Builder setTextPreview(String textPreview) {
                this.textPreview = textPreview;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            Builder setVideoUrl(CharSequence videoUrl) {
                this.videoUrl = videoUrl;
                return this;
            }

            Builder sourceId(final String sourceId) {
                this.sourceId = sourceId;
                return this;
            }

            Builder userHash(String hash) {
                this.userHash = hash;
                return this;
            }
        }

        /**
         * Widens a short RelatedNews item with no null check, so a null argument throws
         * NullPointerException at the first getter. The type test checks VideoBean before
         * GalleriesBloc, so an item that is both becomes VIDEO, and anything else is TEXT. For
         * example, a GalleriesBloc item gets the PHOTO code, while its favBlockType stays null and
         * rubricId stays -1. The url fills both url and extUrl.
         */
        public static GenericNewsBean valueOf(RelatedNews news) {
            return builder()
                    .setTitle(news.getTitle())
                    .setTextPreview(news.getTextPreview())
                    .setImageA(news.getImageA())
                    .setImageC(news.getImageC())
                    .setImageFull(news.getImageFull())
                    .setNewsId(news.getNewsId())
                    .setArticleType((news instanceof VideoBean ? ArticleType.VIDEO : news instanceof GalleriesBloc ? ArticleType.PHOTO : ArticleType.TEXT).getType())
                    .setPubDate(news.getPubDate())
                    .setUrl(news.getUrl())
                    .setExtUrl(news.getUrl()).build();
        }

        @Override
        public void setCountComments(final int countComments) {
        }

        @Override
        public void upload() {
        }
    }
}
