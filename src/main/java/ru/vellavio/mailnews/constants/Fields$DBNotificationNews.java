/*
 * A final, empty subclass, so everything it offers is inherited from
 * FieldsBase$DBNotificationNews.
 */
package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase$DBNotificationNews;

public final class Fields$DBNotificationNews extends FieldsBase$DBNotificationNews {
}
