package ru.pelraro.mailnews.arch.repository;

import java.io.IOException;

import ru.pelraro.mailnews.arch.network.models.GetInformer5ResponseWrapper;

/**
 * The app repository the screens take from AppComponent.getRepository() and hand to the rubric
 * loader. fetchInformer is the drawer's informer (SideBarActivity.loadInformer): the reply of the
 * API's getInformer5, read on the caller's thread.
 */
public interface Repository {

    GetInformer5ResponseWrapper fetchInformer() throws IOException;

    /** The rubrics saved for this home-screen widget, empty when none were saved. */
    java.util.List<ru.pelraro.mailnews.arch.models.Rubric> loadRubricsFor(int widgetId);

    /** The app's rubrics as last saved, empty before the first load. */
    java.util.List<ru.pelraro.mailnews.arch.models.Rubric> getRubrics();

    void deleteRubrics(int widgetId);

    void saveRubrics(java.util.List<ru.pelraro.mailnews.arch.models.Rubric> rubrics, int widgetId);
}
