package ru.pelraro.mailnews.arch.repository;

import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.models.Rubric;

/**
 * The rubric list last loaded, kept as JSON in the given preferences so the drawer has rubrics
 * when the network fails.
 */
public class RubricRepository {
    static final String KEY = "rubrics";

    private final Repository repository;
    private final SharedPreferences storage;
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public RubricRepository(Repository repository, SharedPreferences storage) {
        this.repository = repository;
        this.storage = storage;
    }

    public void save(List<Rubric> rubrics) {
        try {
            storage.edit().putString(KEY, mapper.writeValueAsString(rubrics)).apply();
        } catch (Exception e) {
            storage.edit().remove(KEY).apply();
        }
    }

    /** An empty list when nothing was kept or the kept JSON can't be read. */
    public List<Rubric> load() {
        String json = storage.getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<Rubric> list = mapper.readValue(json, new TypeReference<List<Rubric>>() { });
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** The drawer's store of the last loaded list; the api and its client are not needed for it. */
    public RubricRepository(ru.pelraro.mailnews.arch.network.MailnewsApi api, okhttp3.OkHttpClient client) {
        this(null, ru.pelraro.mailnews.arch.modules.RubricProviders.provideRubricStorage());
    }
}
