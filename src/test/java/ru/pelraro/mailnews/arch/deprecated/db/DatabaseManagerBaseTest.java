/*
 * Checks that DatabaseManagerBase, once initialized with the application, stores a gallery block
 * and updates that gallery's photo count by its id.
 */
package ru.pelraro.mailnews.arch.deprecated.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerBaseTest {

    @Test
    public void galleryIsStoredAndItsPhotoCountUpdated() throws Exception {
        // init must run before getInstance, which returns the instance init set up.
        DatabaseManagerBase.init(RuntimeEnvironment.getApplication());
        DatabaseManagerBase db = DatabaseManagerBase.getInstance();
        GalleriesBloc gallery = new GalleriesBloc();
        gallery.setId(21);
        db.addGalleryBlock(gallery);

        // Sets 12 photos on gallery 21; gallery 22 was never added, so its lookup returns null.
        db.setGalleryPhotoCount(21, 12);

        assertEquals(12, db.getGalleryBloc(21).getPhotoCount());
        assertNull(db.getGalleryBloc(22));
    }
}
