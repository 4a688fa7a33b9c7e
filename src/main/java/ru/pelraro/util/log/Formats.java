package ru.pelraro.util.log;

/**
 * How a value is shown in the logs.
 */
public final class Formats {

    private Formats() {
    }

    public interface StringConverter {
        String convert(String value);
    }
}
