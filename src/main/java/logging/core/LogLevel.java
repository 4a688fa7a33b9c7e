/*
 * Severity levels in declaration order, lowest to highest. Logger2.isLoggable depends on this
 * order.
 */
package logging.core;

/*
 * 日志级别类型
 */
public enum LogLevel {

    DEBUG,

    INFO,

    WARNING,

    ERROR,

    NONE

}
