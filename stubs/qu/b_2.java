// Stand-in for Koin's org.koin.core.logger.Level (obfuscated name qu.b_2).
package qu;

public enum b_2 {
    DEBUG, INFO, WARNING, ERROR, NONE;

    public org.koin.core.logger.Level real() {
        return org.koin.core.logger.Level.valueOf(name());
    }
}
