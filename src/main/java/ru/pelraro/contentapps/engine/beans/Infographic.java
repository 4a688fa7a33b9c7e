/*
 * Maps one row of the ORMLite "infographic" table to a bean that also serves as a NewsItem. News
 * code reads its title, source, description, date and full image through the interface getters.
 * Setting the publication date also fills in the short and full date strings, which have no
 * setters of their own. Several setters named in gallery terms (gallery id, image, previews A and
 * B) write into the existing id and image columns.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ru.vellavio.mailnews.model.NewsItem;
import ru.pelraro.contentapps.engine.utils.DateFormatter;

@DatabaseTable(tableName = "infographic")
public class Infographic implements Serializable, NewsItem {
  /**
   * A fixed value ties Java serialization of this bean to this number rather than to one computed
   * from the class shape.
   */
  private static final long serialVersionUID = -3248922105622955045L;

  /**
   * Primary key given by the caller, not generated; setGalleryId writes it as well.
   */
  @DatabaseField(columnName = "_id", id = true)
  private long id;

  /**
   * Indexed column, like pubdate.
   */
  @DatabaseField(columnName = "gr", index = true)
  private long group;
  
  @DatabaseField(columnName = "source")
  private String source;

  @DatabaseField(columnName = "sourceurl")
  private String sourceUrl;
  
  @DatabaseField(columnName = "description")
  private String description;

  @DatabaseField(columnName = "title")
  private String title;

  @DatabaseField(columnName = "image_A")
  private String imageA;

  @DatabaseField(columnName = "image_C")
  private String imageC;

  @DatabaseField(columnName = "imagefull")
  private String imageFull;
  
  @DatabaseField(columnName = "url")
  private String url;
  
  @DatabaseField(columnName = "pubdate", index=true)
  private long pubDate;
  
  /**
   * Derived text with no setter; setPubDate refills it together with dateShort.
   */
  @DatabaseField(columnName = "datefull")
  private String dateFull;
  
  @DatabaseField(columnName = "dateshort")
  private String dateShort;

  @DatabaseField(columnName = "storedate")
  private long storeDate;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getGroup() {
    return group;
  }

  public void setGroup(long group) {
    this.group = group;
  }

  @Override
  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  @Override
  public String getSourceUrl() {
    return sourceUrl;
  }

  public void setSourceUrl(String sourceUrl) {
    this.sourceUrl = sourceUrl;
  }

  @Override
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getImageA() {
    return imageA;
  }

  public void setImageA(String imageA) {
    this.imageA = imageA;
  }

  public String getImageC() {
    return imageC;
  }

  public void setImageC(String imageC) {
    this.imageC = imageC;
  }

  public long getPubDate() {
    return pubDate;
  }

  /**
   * Each call recomputes both formatted strings from the new timestamp, so the three date fields
   * change together; the same value always yields the same pair.
   */
  public void setPubDate(long pubDate) {
    this.pubDate = pubDate;
    DateFormatter.getInstance();
    dateShort = DateFormatter.formatShortDate(pubDate);
    DateFormatter.getInstance();
    dateFull = DateFormatter.formatFullDate(pubDate);
  }
  
  public String getDateShort() {
    return dateShort;
  }

  public String getDateFull() {
    return dateFull;
  }

  public long getStoreDate() {
    return storeDate;
  }

  public void setStoreDate(long storeDate) {
    this.storeDate = storeDate;
  }

  @Override
  public long getDate() {
    return getPubDate();
  }

  @Override
  public String getImageUrl() {
    return imageFull;
  }

  /** The full image under its older single name ("image", as GalleriesBloc's column). */
  public void setImage(String image) {
      setImageFull(image);
  }

  public void setImageFull(String imageFull) {
    this.imageFull = imageFull;
  }

  public String getImageFull() {
    return imageFull;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }

  /** The preview (the full image as the gallery shows it); kept with the bean, not stored. */
  private transient String preview;

  /** An infographic's gallery id is its own id. */
  public void setGalleryId(long galleryId) {
    // Overwrites the primary key, so a gallery id of 42 saves this row as _id 42.
    setId(galleryId);
  }

  public void setPreview(String preview) {
    this.preview = preview;
  }

  /**
   * Null unless setPreview was called on this instance, since the field is neither a column nor
   * kept by Java serialization.
   */
  public String getPreview() {
    return preview;
  }

  /** The small previews are the A and C images. */
  public void setPreviewA(String previewA) {
    setImageA(previewA);
  }

  public void setPreviewB(String previewB) {
    // The B preview is stored in the imageC column; no field holds a B image of its own.
    setImageC(previewB);
  }
}
