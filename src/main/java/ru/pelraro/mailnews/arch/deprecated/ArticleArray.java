/*
 * Defines a source of article summaries and ArticleInfo, a serializable record that turns three
 * bean shapes (news item, article, video) into one form with id, title, preview, date, image, url
 * and display type. Each bean constructor takes the bean's imageA and falls back to imageFull when
 * that is empty. ArticleArrayWrapper only holds a fixed array. Equality compares id, date, title,
 * preview, image, type and url, while hashCode uses only the id, which equal objects always share.
 */
package ru.pelraro.mailnews.arch.deprecated;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import ru.pelraro.mailnews.arch.deprecated.beans.ArticleBean2;
import ru.pelraro.mailnews.arch.deprecated.beans.NewsItemBean;
import ru.pelraro.mailnews.arch.deprecated.beans.VideoBean;

public interface ArticleArray {
	public ArticleInfo[] getItems();
	public boolean accept(Context context, ArticleInfo info, ArticleActions.ArticleCallback callback);
	static class ArticleArrayWrapper implements ArticleArray{
		ArticleInfo[] items;
		public ArticleArrayWrapper(ArticleInfo[] items){
			this.items = items;
		}

		@Override
		public ArticleInfo[] getItems() {			
			return items;
		}

		@Override
		public boolean accept(Context context, ArticleInfo info, ArticleActions.ArticleCallback callback) {
			// Returns false for every input and never calls the callback.
			return false;
		}
		
	}
	
	public enum ArticleType{
		TEXT,
		VIDEO,
		GALLERY;
	}
	public static class ArticleInfo implements Serializable{
		public ArticleInfo(long newsId, String title, String textPreview, long date, String image, String url, String rubric, ArticleType type, boolean isSponsored, boolean isFeatured) {
			super();
			this.newsId = newsId;
			this.rubric = rubric;
			this.title = title;
			this.textPreview = textPreview;
			this.date = date;
			// A null type becomes TEXT, so type is never null after this constructor.
			this.type = type == null ? ArticleType.TEXT : type;
			this.image = image;
			this.url = url;
			this.isSponsored = isSponsored;
			this.isFeatured = isFeatured;
		}
		
		/**
		 * The bean constructors never set rubric, so it stays null.
		 */
		public ArticleInfo(NewsItemBean bean, boolean isSponsored, boolean isFeatured){
			this.newsId = bean.getNewsId();
			this.title = bean.getTitle();
			this.textPreview = bean.getTextPreview();
			this.date = bean.getDate();
			this.type = ArticleType.TEXT;
			
			this.image = bean.getImageA();
			this.url = bean.getUrl();
			// TextUtils.isEmpty already covers null; when imageA is empty the full image is used,
			// and that may itself be null or empty.
			if ((this.image == null) || (TextUtils.isEmpty(image)))
				this.image = bean.getImageFull();
			this.isSponsored = isSponsored;
			this.isFeatured = isFeatured;
		}
		
		public ArticleInfo(ArticleBean2 bean, boolean isSponsored, boolean isFeatured){
			this.newsId = bean.getNewsId();
			this.title = bean.getTitle();
			this.textPreview = bean.getPreviewText();
			this.date = bean.getPubDate();
			// Case-insensitive mapping: "video" gives VIDEO, "gallery" or "infographics" gives
			// GALLERY, and anything else, including a null cType, gives TEXT.
			if ("video".equalsIgnoreCase(bean.getcType()))
				this.type = ArticleType.VIDEO;
			else if ("gallery".equalsIgnoreCase(bean.getcType()) || "infographics".equalsIgnoreCase(bean.getcType()))
				this.type = ArticleType.GALLERY;
			else
				this.type = ArticleType.TEXT;
			
			this.image = bean.getImageA();
			this.url = bean.getSourceUrl();
			if ((this.image == null) || (TextUtils.isEmpty(image)))
				this.image = bean.getImageFull();
			this.isSponsored = isSponsored;
			this.isFeatured = isFeatured;
		}
		
		public ArticleInfo(VideoBean bean, boolean isSponsored, boolean isFeatured){
			// The video id fills the shared newsId slot.
			this.newsId = bean.getVideoId();
			this.title = bean.getTitle();
			this.textPreview = bean.getTextPreview();
			this.date = bean.getDate();
			this.type = ArticleType.VIDEO;
			
			this.url = bean.getUrl();
			
			this.image = bean.getImageA();
			if ((this.image == null) || (TextUtils.isEmpty(image)))
				this.image = bean.getImageFull();
			this.isSponsored = isSponsored;
			this.isFeatured = isFeatured;
		}
		
		public long newsId;
		public String rubric;
		public String title;
		public String textPreview;
		public long date;
		public ArticleType type = ArticleType.TEXT;
		public String image;
		public String url;
	    /**
	     * Both flags are fixed at construction and are left out of isSameAs.
	     */
	    public final boolean isSponsored;
	    public final boolean isFeatured;
	    
	    private static final long serialVersionUID = 1L;
	    /**
	     * Compares content fields only and ignores rubric and both flags; info must not be null,
	     * because reading its newsId would throw.
	     */
	    public boolean isSameAs(ArticleInfo info){
	    	if (info.newsId != this.newsId) return false;
	    	if (info.date != this.date) return false;
	    	if (!equalStrings(this.title, info.title)) return false;
	    	if (!equalStrings(info.textPreview, this.textPreview)) return false;
	    	if (!equalStrings(this.image, info.image)) return false;
	    	if (this.type != info.type) return false;
	    	if (!equalStrings(this.url, info.url)) return false;	    	
	    	return true;
	    }
	    
	    /**
	     * Null-safe string equality: two nulls are equal, and one null against a non-null string
	     * is not.
	     */
	    private boolean equalStrings(String s1, String s2){
	    	if (s1 == s2) return true;
	    	if ((s1 == null) && (s2 != null)) return false;
	    	if ((s1 != null) && (s2 == null)) return false;
	    	return s1.equals(s2);
	    }
	    
	    @Override
		public boolean equals(Object o1){
	    	if (o1 == this) return true;
	    	if (!(o1 instanceof ArticleInfo)) return false;	    	
	    	return isSameAs((ArticleInfo)o1);
	    }
	    
	    @Override
	    public int hashCode(){
	    	// Folds the 64-bit id into 32 bits by XOR of its high and low halves, e.g. newsId
	    	// 0x100000002 gives 1 ^ 2 = 3.
	    	return (int) (newsId ^ (newsId >>> 32));
	    }
	    
	    @Override
	    public String toString(){
	    	StringBuilder sb = new StringBuilder();
			// Empty title and preview are skipped, but rubric is always appended and prints "null"
			// when it was never set.
			sb.append("id").append(":").append(this.newsId).append(" ");
			if (!TextUtils.isEmpty(this.title))
				sb.append("title").append(":").append(this.title).append(" ");
			if (!TextUtils.isEmpty(this.textPreview))
				sb.append("description").append(":").append(textPreview).append(" ");				
			sb.append("date").append(":").append(date).append(" ");
			sb.append("type").append(":").append(this.type.name()).append(" ");
			sb.append("rubric").append(":").append(this.rubric);
			return sb.toString();
	    }
	}
}
