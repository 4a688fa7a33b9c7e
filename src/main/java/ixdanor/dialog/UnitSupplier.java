/*
 * A no-argument function that does nothing and returns Unit; its shared instance serves as the
 * do-nothing cancel listener for the confirmation sheet.
 */
package ixdanor.dialog;

import kotlin.Unit;

import kotlinlambda.Lambda;

import kotlinfunctions.Function0;

public final class UnitSupplier extends Lambda implements Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override // kotlinfunctions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
