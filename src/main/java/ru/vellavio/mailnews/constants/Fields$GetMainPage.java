package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all field names are inherited from FieldsBase$GetMainPage.
 */
public final class Fields$GetMainPage extends FieldsBase.GetMainPage {
}
