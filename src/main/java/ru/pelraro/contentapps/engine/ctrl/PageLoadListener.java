package ru.pelraro.contentapps.engine.ctrl;

/**
 * Слушатель окончания загрузки страницы в WebViewEx
 */
public interface PageLoadListener {
}
