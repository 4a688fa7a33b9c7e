package mapping;

import java.util.List;

import com.google.gson.JsonObject;

import app.identity.City;
import converters.ResponseConverter;

/**
 * The map step of the city search: the answer's cities through the converter.
 */
public final class ConvertFunction implements io.reactivex.functions.Function<JsonObject, List<City>> {
    public final ResponseConverter converter;

    public ConvertFunction(ResponseConverter converter) {
        this.converter = converter;
    }

    @Override
    public List<City> apply(JsonObject response) {
        return converter.convert(response);
    }
}
