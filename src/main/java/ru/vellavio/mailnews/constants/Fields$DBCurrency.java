package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$DBCurrency.
 */
public final class Fields$DBCurrency extends FieldsBase.DBCurrency {
}
