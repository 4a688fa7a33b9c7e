package ru.pelraro.rating;

/** Stand-in for the outside rating library's +1 settings; mode as the caller passes it. */
public class PlusOneConfig {
    public final byte mode;

    public PlusOneConfig(byte mode) {
        this.mode = mode;
    }
}
