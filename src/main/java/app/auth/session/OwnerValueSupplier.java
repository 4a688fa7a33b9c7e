/*
 * Supplies owner.value on each invoke, reading the field at call time, so later changes to the
 * owner are seen.
 */
package app.auth.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerValueSupplier extends Lambda implements Function0 {

    public final ValueOwner owner;

    public OwnerValueSupplier(ValueOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.value;
    }
}
