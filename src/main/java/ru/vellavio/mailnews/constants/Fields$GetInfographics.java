package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.FieldsBase;

/**
 * Declares no members; all names are inherited from FieldsBase$GetInfographics.
 */
public final class Fields$GetInfographics extends FieldsBase.GetInfographics {
}
