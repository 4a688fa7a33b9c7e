/*
 * A context wrapper that is built with a null base context.
 */
package ru.pelraro.analytics;

import android.content.ContextWrapper;

public class StubContext extends ContextWrapper {
    
    public StubContext() {
        super(null);
    }
}
