// Stand-in for kotlin.time.DurationUnit (obfuscated name at.c_2): the same units in the same order; is.f_2.n/o
// convert by name onto the real enum.
package at;

public enum c_2 {
    NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS
}
