package app.wrap;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class ComponentFactory {
    public interface NameProvider<T> {
        String provide(T context);
    }

    /**
     * Builds an AppIdentity component that needs a Context. Its value is a ComponentName labelled
     * sectionName and resolved through factory.
     */
    public static Component<?> createComponent(String sectionName, NameProvider<Context> factory) {
        // type 1: a member of the set of AppIdentity values; the Context is a required, direct dependency
        Component.Builder builder = Component.intoSetBuilder(AppIdentity.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(new TracedComponent(sectionName, factory));
        Component<?> result = builder.build();
        return result;
    }
}
