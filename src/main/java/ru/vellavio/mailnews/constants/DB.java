/*
 * Declares nothing itself, so every member it offers comes from DBBase.
 */
package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.constants.DBBase;

public class DB extends DBBase {


}
