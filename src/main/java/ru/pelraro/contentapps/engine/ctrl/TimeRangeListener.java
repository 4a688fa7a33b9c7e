package ru.pelraro.contentapps.engine.ctrl;

/**
 * слушатель изменений при выборе диапазона времени
 */
public interface TimeRangeListener {

    /**
     * обработчик изменения диапазона времени
     * @param start - старт диапазона
     * @param end - конец диапазона
     */
    void onRangeChanged(int start, int end);

}
