package ru.pelraro.mailnews.arch.repository;

/**
 * The app repository the screens take from AppComponent.getRepository() and hand to the rubric
 * loader. Its members (the informer fetch, the widgets' rubric lists) are not written yet: the
 * informer response the screens read does not match the response models of this build.
 */
public interface Repository {
}
