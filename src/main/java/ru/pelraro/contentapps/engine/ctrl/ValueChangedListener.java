package ru.pelraro.contentapps.engine.ctrl;

/**
 * Reports a new integer value together with the caller's long binding tag.
 */
public interface ValueChangedListener {

    /**
     * слушатель изменений
     * 
     * @param value - новое значение параметра
     * @param userdata - значение привязки и "биндинга"
     */
    void onValueChanged(int value, long userdata);
}
