package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBStoryMain.
 */
public final class Fields$DBStoryMain extends FieldsBase.DBStoryMain {
}
