// Stand-in for the Kotlin runtime's Unit under a recovered name (app.base.UnitValue): INSTANCE is
// kotlin.Unit.INSTANCE, the value a function that returns nothing gives back.
package app.base;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
