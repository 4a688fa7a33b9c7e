package database;

import converters.ResponseConverter;

/**
 * The database.* API's pieces: the converter of its city answers, made on first use.
 */
public final class DatabaseApi {
    public final kotlin.Lazy<ResponseConverter> converter = kotlin.LazyKt.lazy(ResponseConverter::new);
}
