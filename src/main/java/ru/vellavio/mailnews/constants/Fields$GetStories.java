package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$GetStories.
 */
public final class Fields$GetStories extends FieldsBase.GetStories {
}
