package ru.pelraro.contentapps.engine.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A server answer body kept in the "response" table; the loader that stored it hands on only the
 * generated id, and the reader fetches the body back by that id.
 */
@DatabaseTable(tableName = DBBase.RESPONSE_TABLE)
public class Response {

    @DatabaseField(columnName = FieldsBase.DBResponse.ID, generatedId = true)
    private long id;
    @DatabaseField(columnName = FieldsBase.DBResponse.CONTENT, dataType = DataType.LONG_STRING)
    private String content;

    public Response() {
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
