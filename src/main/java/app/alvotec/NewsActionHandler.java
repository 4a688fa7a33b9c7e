/*
 * Contract for reacting to a named widget action on a news item.
 */
package app.alvotec;

import ru.pelraro.mailnews.data.model.NewsData;

public interface NewsActionHandler {
    void handleAction(String actionName, NewsData newsData, Integer position);
}
