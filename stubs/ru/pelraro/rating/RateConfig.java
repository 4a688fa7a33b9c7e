package ru.pelraro.rating;

/** Stand-in for the outside rating library's dialog settings. */
public class RateConfig {
    public RateConfig() {
    }
}
