package ru.pelraro.contentapps.engine.ctrl;

/**
 * Слушатель прокрутки ScrollViewEx до конца содержимого
 */
public interface ScrollBottomListener {
}
