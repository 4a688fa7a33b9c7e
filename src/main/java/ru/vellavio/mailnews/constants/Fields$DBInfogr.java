package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBInfogr.
 */
public final class Fields$DBInfogr extends FieldsBase.DBInfogr {
}
