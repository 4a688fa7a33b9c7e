package ru.pelraro.mailnews.arch.repository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.d_2;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.mailnews.arch.models.GalleryPhoto;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.network.models.GetGalleryByIdResponseWrapper;
import ru.pelraro.mailnews.arch.storage.NewsStorage;

/**
 * Loads the gallery screen's gallery (the first id given): from the storage when this process has
 * loaded it already, else from the news API (then kept in the storage). Delivers a GalleriesBloc
 * with its photos.
 */
public class GalleryNewsLoader {

    private final MailnewsApi repository;
    private final NewsStorage storage;

    public GalleryNewsLoader(MailnewsApi repository, NewsStorage storage) {
        this.repository = repository;
        this.storage = storage;
    }

    public d_2<GenericNewsBean> load(List<Long> ids) {
        final long id = ids.get(0);
        final GetGalleryByIdResponseWrapper stored = storage.getGallery(id);
        d_2<GetGalleryByIdResponseWrapper> gallery = stored != null ? d_2.b(() -> stored)
                : repository.loadGallery(id).b(loaded -> {
                    storage.putGallery(loaded);
                    return loaded;
                });
        return gallery.b(GalleryNewsLoader::toBean);
    }

    /** Each photo takes the gallery's title, and its description when it has none of its own. */
    static GenericNewsBean toBean(GetGalleryByIdResponseWrapper wrapper) {
        GalleriesBloc bloc = GalleriesBloc.valueOf(wrapper);
        List<GalleryPhotoBean> photos = new ArrayList<>();
        long storeDate = System.currentTimeMillis();
        if (wrapper.getPhotos() != null) {
            for (GalleryPhoto photo : wrapper.getPhotos()) {
                photos.add(GalleryPhotoBean.valueOf(photo, bloc.getDescription(), bloc.getTitle(),
                        bloc.getId(), bloc.getPubDate(), storeDate));
            }
        }
        bloc.setPhotoBeans(photos);
        return bloc;
    }
}
