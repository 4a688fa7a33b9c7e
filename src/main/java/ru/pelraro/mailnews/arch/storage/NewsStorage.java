package ru.pelraro.mailnews.arch.storage;

import java.util.HashMap;
import java.util.Map;

import ru.pelraro.mailnews.arch.network.models.GetGalleryByIdResponseWrapper;

/**
 * The galleries loaded in this process, by id: the gallery screen's loader reads a gallery here
 * before it asks the server, so reopening or retrying does not load it again.
 */
public class NewsStorage {

    private final Map<Long, GetGalleryByIdResponseWrapper> galleries = new HashMap<>();

    public synchronized GetGalleryByIdResponseWrapper getGallery(long id) {
        return galleries.get(id);
    }

    /** A gallery without an id is not kept. */
    public synchronized void putGallery(GetGalleryByIdResponseWrapper gallery) {
        if (gallery != null && gallery.getId() != null) {
            galleries.put(gallery.getId(), gallery);
        }
    }
}
