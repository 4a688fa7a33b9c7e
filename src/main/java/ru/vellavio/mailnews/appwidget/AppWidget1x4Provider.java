/*
 * Reuses the inherited AppWidget4x1Provider behaviour unchanged under its own class name.
 */
package ru.vellavio.mailnews.appwidget;

import ru.pelraro.widget.AppWidget4x1Provider;

public class AppWidget1x4Provider extends AppWidget4x1Provider {
}
