/*
 * ORMLite mapping and Serializable bean for the etags table; each row pairs a url with a long etag
 * value and a date.
 */
package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "etags")
public class ETagBean implements Serializable
{
    private static final long serialVersionUID = 3983949761050299435L;

    @DatabaseField(columnName = "date")
    private long date;
    /**
     * The etag value is the primary key, and url is declared unique, so neither may repeat across
     * rows.
     */
    @DatabaseField(columnName = "etag", id = true)
    private long etag;
    @DatabaseField(columnName = "url", unique = true)
    private String url;

    public long getDate()
    {
        return this.date;
    }

    public long getEtag()
    {
        return this.etag;
    }

    public String getUrl()
    {
        return this.url;
    }

    public void setDate(long date)
    {
        this.date = date;
    }

    public void setEtag(long etag)
    {
        this.etag = etag;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * Only etag and url are printed; date is left out.
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("[etag:").append(String.valueOf(this.etag)).append("][url = ").append(this.url);
        return builder.toString();
    }
}
