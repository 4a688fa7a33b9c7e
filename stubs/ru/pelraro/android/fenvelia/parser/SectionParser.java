// Stand-in for the banner ad SDK's (Fenvelia) answer parser: no answer comes from the ad server, so it holds no
// sections and no control images.
package ru.pelraro.android.fenvelia.parser;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.android.fenvelia.models.AdImages;
import ru.pelraro.android.fenvelia.models.Section2;

public final class SectionParser {

    public void parse(JSONObject json) throws JSONException {
    }

    public Section2 findSection(String name) {
        return null;
    }

    public AdImages getImages() {
        return null;
    }

    public void clear() {
    }
}
