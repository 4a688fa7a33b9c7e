package app.wrap;

import android.content.Context;

import components.Component;
import components.Dependency;

public class ComponentFactory {
    public interface NameProvider<T> {
        String provide(T context);
    }

    /**
     * Builds an AppIdentity component that needs a Context. Its value is a ComponentName labelled
     * sectionName and resolved through factory.
     */
    public static Component<?> createComponent(String sectionName, NameProvider<Context> factory) {
        Component.Builder builder = Component.builder(AppIdentity.class);
        builder.type = 1;
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new TracedComponent(sectionName, factory);
        Component<?> result = builder.build();
        return result;
    }
}
