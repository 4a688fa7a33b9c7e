package app.main

/**
 * What the main screen's rubric tabs show: a placeholder while the rubrics load or after they
 * failed, or the tabs with the selected one.
 */
sealed class PlaceholderInfo {
    object Loading : PlaceholderInfo()

    object Error : PlaceholderInfo()

    data class Content(val items: List<IframeSettings>, val selectedIndex: Int) : PlaceholderInfo()
}

/**
 * One entry of the rubric tabs.
 */
sealed class IframeSettings : app.search.ui2.ResultItem {
    data class Item(val id: Long, val title: String, val selected: Boolean) : IframeSettings()
}
