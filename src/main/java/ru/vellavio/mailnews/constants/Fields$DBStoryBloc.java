package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBStoryBloc.
 */
public final class Fields$DBStoryBloc extends FieldsBase.DBStoryBloc {
}
