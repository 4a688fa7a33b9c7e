package ru.pelraro.mailnews.arch.repository;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.models.RubricPageNews;

/**
 * The pages of rubric news the server sent, kept in the database by rubric and page with the
 * rubric's page count. Page -1 (the first key a screen asks for) is page 1.
 */
public class RubricPageStore {

    private final DatabaseService database;
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public RubricPageStore(DatabaseService database) {
        this.database = database;
    }

    public static int page(NewsEntityKey key) {
        return key.getPriorityKey() == null || key.getPriorityKey() < 1 ? 1 : key.getPriorityKey();
    }

    /** The stored news of the key's page, or null when none are stored or they can't be read. */
    public List<RubricPageNews> load(NewsEntityKey key) {
        final String json = database.getNewsPage(key.getId(), page(key));
        if (json == null) {
            return null;
        }
        try {
            return mapper.readValue(json, new TypeReference<List<RubricPageNews>>() { });
        } catch (Exception e) {
            return null;
        }
    }

    public void save(NewsEntityKey key, List<RubricPageNews> news, int pagesTotal) throws Exception {
        database.saveNewsPage(key.getId(), page(key), pagesTotal, mapper.writeValueAsString(news));
    }

    public int getPagesTotal(long rubricId) {
        return database.getNewsPagesTotal(rubricId);
    }
}
