/*
 * Serves a component-container factory request in one of two ways, chosen by kind. Kind 0, which
 * ComponentFactory.createComponent builds, gets the Context from the container, asks the stored
 * NameProvider for a string and returns a ComponentName pairing it with name. Kind 1 runs the
 * wrapped Component's own factory inside a platform trace section called name.
 */
package app.wrap;

import android.content.Context;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

public final class TracedComponent implements com.google.firebase.components.ComponentFactory {

    /**
     * 0 or 1, fixed by which constructor ran; it decides whether source holds a NameProvider or a
     * Component.
     */
    public final int kind;
    public final String name;
    public final Object source;

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0: {
                String sectionName = this.name;
                ComponentFactory.NameProvider<Context> factory = (ComponentFactory.NameProvider<Context>) this.source;
                Context ctx = (Context) container.get(Context.class);
                String resolved = factory.provide(ctx);
                return new ComponentName(sectionName, resolved);
            }
            default: {
                String sectionName = this.name;
                Component<?> component = (Component<?>) this.source;
                try {
                    // Ending the section in finally keeps begin and end paired on this thread even
                    // when the wrapped factory throws.
                    Trace.beginSection(sectionName);
                    return component.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    public TracedComponent(String sectionName, Component<?> component) {
        this.kind = 1;
        this.name = sectionName;
        this.source = component;
    }

    public TracedComponent(String sectionName, ComponentFactory.NameProvider<Context> factory) {
        this.kind = 0;
        this.name = sectionName;
        this.source = factory;
    }
}
