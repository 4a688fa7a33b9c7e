package ru.pelraro.fenvelia;

import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.fenvelia.database.FenveliaDatabaseHelper;
import ru.pelraro.mailnews.R;

/**
 * The app's ad event service: install tracking, banner clicks and shows, and the sections load, for the zone of the
 * app's ad placements. Sections are reloaded at most once an hour, and only while ads are allowed.
 */
public class FenveliaServiceImpl extends BaseFenveliaService {

    /** Last sections load in epoch millis, shared by all instances; 0 lets the first check pass. */
    private static long lastLoadTime = 0;

    private FenveliaDatabaseHelper storage;

    @Override
    protected FenveliaDatabaseHelper getStorage() {
        if (storage == null) {
            storage = new FenveliaDatabaseHelper(this);
        }
        return storage;
    }

    @Override
    protected boolean shouldLoadSections() {
        long diff = System.currentTimeMillis() - lastLoadTime;
        return PreferencesTools.areAdsAllowed(this) && diff > 3_600_000L;
    }

    @Override
    protected String getZoneId() {
        return UtilsBase.getPreInstallPlacements(this).getZoneId();
    }

    @Override
    public String getCounterId() {
        return getString(R.string.fenvelia_counter_id);
    }

    @Override
    protected void onSectionsLoaded() {
        lastLoadTime = System.currentTimeMillis();
    }
}
