package ru.pelraro.contentapps.engine.ctrl;

/**
 * Listener завершения загрузки, вызывается по факту рассчитанного размера страницы
 */
public interface PageLoadedListener {
    
    /**
     * Called at most once per registration, on the first redraw with nonzero content height.
     */
    public void onPageLoaded();
}
