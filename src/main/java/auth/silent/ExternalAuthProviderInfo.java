/*
 * Value pair of an Android component and an integer weight; two instances are equal only when both
 * the component and the weight match.
 */
package auth.silent;

import android.content.ComponentName;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalAuthProviderInfo {
    public final ComponentName componentName;
    public final int weight;

    public ExternalAuthProviderInfo(ComponentName componentName, int weight) {
        super();
        this.componentName = componentName;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof ExternalAuthProviderInfo)) {
                return false;
            }

            ExternalAuthProviderInfo that = (ExternalAuthProviderInfo)other;
            // ComponentName equality is by package and class name, so separately built names for
            // the same component match.
            if (!Intrinsics.areEqual(this.componentName, that.componentName)) {
                return false;
            }

            if (this.weight != that.weight) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Component hash times 31 plus weight; for example, component hash 5 and weight 2 give
        // 157.
        int result = this.componentName.hashCode();
        result = result * 31 + this.weight;
        return result;
    }

    @Override
    public String toString() {
        ComponentName componentName = this.componentName;
        int weight = this.weight;
        return "VkExternalAuthProviderInfo(componentName=" + componentName + ", weight=" + weight + ")";
    }
}
