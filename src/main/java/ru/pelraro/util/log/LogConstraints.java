package ru.pelraro.util.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Values that must not reach the logs as they are (cookies, tokens): once added through
 * {@link Log#addConstraint}, each occurrence in a logged message is written in its converted form.
 */
public final class LogConstraints {
    private static final List<Constraint> sConstraints = new CopyOnWriteArrayList<>();

    private LogConstraints() {
    }

    public static Constraint create(String value, Formats.StringConverter... converters) {
        return new Constraint(value, converters);
    }

    static void add(Constraint constraint) {
        sConstraints.add(constraint);
    }

    static String apply(String msg) {
        if (msg == null) return null;
        for (Constraint c : sConstraints) {
            msg = c.apply(msg);
        }
        return msg;
    }

    public static final class Constraint {
        private final String mValue;
        private final Formats.StringConverter[] mConverters;

        Constraint(String value, Formats.StringConverter[] converters) {
            mValue = value;
            mConverters = converters;
        }

        String apply(String msg) {
            if (mValue == null || mValue.isEmpty() || !msg.contains(mValue)) return msg;
            String shown = mValue;
            for (Formats.StringConverter converter : mConverters) {
                shown = converter.convert(shown);
            }
            return msg.replace(mValue, shown);
        }
    }
}
