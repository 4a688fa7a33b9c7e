package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.DBBase;

/**
 * Adds nothing to DBBase; keeps a DB type under this app's package.
 */
public class DB extends DBBase {
}
