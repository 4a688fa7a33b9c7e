/*
 * Forwards each log call and flush to every registered target logger. When the settings enable
 * thread debugging, it also counts calls and periodically sends a thread-count warning to the same
 * targets. The copy-on-write set lets targets be added while a log call is iterating.
 */
package app.log;

import log.Log2;
import log.settings.LogSettings;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

public final class CompositeLogger extends Logger2 {
  public final LogSettings config;
  public final CopyOnWriteArraySet<Logger2> loggers;
  public final CallCounter threadDump;

  @Override
  public void log(Log2.LogType type, String tag, String msg, boolean important) {
    for (Logger2 l : loggers) {
      l.log(type, tag, msg, important);
    }
    if (config.threadDebugEnabled) {
      CallCounter counter = threadDump;
      Consumer<String> printer = message -> {
        for (Logger2 target : loggers) {
          target.log(Log2.LogType.w, "Thread Debug", message, important);
        }
      };
      // Report the thread count on every tenth call, and list the threads once there are many.
      if ((int) (counter.count++ % 10) == 0) {
        // The post-increment tests the old count, so calls with count 0, 10, 20 report, meaning
        // the 1st, 11th, 21st call and so on.
        int threadCount = Thread.activeCount();
        printer.accept("Threads dump: already created " + threadCount + " threads");
        if (threadCount > 80) {
          ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
          if (threadGroup != null) {
            // ThreadGroup.list prints to standard output, not to the registered loggers.
            threadGroup.list();
          }
        }
      }
    }
  }

  public CompositeLogger(LogSettings config) {
    this.config = config;
    loggers = new CopyOnWriteArraySet<>();
    threadDump = new CallCounter();
  }

  @Override
  public void flush() {
    for (Logger2 l : loggers) {
      l.flush();
    }
  }

  public final boolean addTarget(Logger2 target) {
    if (target == this && Objects.equals("release", "debug")) {
      throw new RuntimeException("Can't add the same CollectionTargets to collection");
    }
    // Set semantics: adding a target already present returns false and changes nothing.
    return loggers.add(target);
  }

  /**
   * Mutable call count kept for the lifetime of its CompositeLogger and read by every log call.
   */
  public static final class CallCounter {
    public long count;
  }
}
