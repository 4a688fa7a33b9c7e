package contract;

/** The contract MiscUtilsKt declares; it names no members of its own. */
public interface UtilContract {
}
