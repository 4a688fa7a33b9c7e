/*
 * Reads widget JSON with a default Jackson mapper into Appwidget and checks the first rubric's id,
 * name and empty news list. The rubric is then written to a Parcel and read back, and it must
 * equal the original. A second test reads InformersRate JSON that lacks "secondary" and expects
 * the builder's failure to arrive as a ValueInstantiationException that names the key.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.ValueInstantiationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The widget beans are read by Jackson through their builders, as the widgets read them. */
@RunWith(RobolectricTestRunner.class)
public class AppwidgetJsonTest {

    /**
     * One mapper with default settings serves both tests; the beans must be readable without any
     * extra configuration.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void widgetJsonIsReadThroughTheBuilders() throws Exception {
        Appwidget widget = mapper.readValue("{\"categories_main\":[{\"id\":7,\"name\":\"Politics\",\"result\":[]}],"
                + "\"hot_news\":[]}", Appwidget.class);

        AppwidgetRubric rubric = widget.getCategoriesMain().get(0);
        assertEquals(7, rubric.getId());
        assertEquals("Politics", rubric.getName());
        assertTrue(rubric.getNewses().isEmpty());
        assertTrue(widget.getHotNews().isEmpty());

        // the widget hands the beans on in intents: they survive a parcel
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(rubric, 0);
        // Rewinds the parcel so the read starts at the parcelable just written, not at its end.
        parcel.setDataPosition(0);
        assertEquals(rubric, parcel.readParcelable(AppwidgetRubric.class.getClassLoader()));
    }

    @Test
    public void aMissingRequiredKeyFailsTheRead() {
        // The failure raised while the value is built is wrapped by Jackson in this exception
        // type, so any other exception type fails the test.
        ValueInstantiationException e = assertThrows(ValueInstantiationException.class,
                () -> mapper.readValue("{\"extra\":[],\"main\":[]}", InformersRate.class));
        assertTrue(e.getMessage(), e.getMessage().contains("Missing required properties: secondary"));
    }
}
