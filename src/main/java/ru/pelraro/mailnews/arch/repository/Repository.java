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
}
