/*
 * Gives each class a logger whose tag and minimum level are fixed when getLog reads the class's
 * annotations, and passes every message through LogConstraints.apply before writing it. Each level
 * method compares the logger's stored level with the message level. It then offers the message to
 * the handlers built from the shared receiver list, and falls back to android.util.Log under the
 * logger's tag only when no receiver list is set. DBG_ALL and the receiver list are static, so all
 * loggers share them, while each logger caches its own handler list.
 */
package ru.pelraro.util.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Простая обертка для android.util.Log.
 */
public class Log {
	static final String DBG_TAG_DEFAULT = "MailApplication";
	
	private static boolean DBG_ALL = true;
			
	/** Аннатоция для настройки логирования каких-то частей приложения. По умолчанию логируем все.
	 * */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface LogConfig {
		String logTag() default DBG_TAG_DEFAULT;
		Level logLevel() default Level.ALL;
	}
	
	/** Уровни логирования
	 */
	
	public static enum Level {
		/**
		 * A message is written when the logger's level is at most the message's value. A logger at
		 * W (4) writes w and e calls but drops d (2); OFF (6) is above E (5), so it drops
		 * everything, and ALL (0) keeps everything.
		 */
		ALL(0), V(1), D(2), I(3), W(4), E(5), OFF(6);
		
		final int value;
		Level(int value) {
			this.value = value;
		}
	}
	
	/** Значение, которое в логах показывается только в преобразованном виде. */
	public static void addConstraint(LogConstraints.Constraint constraint) {
		LogConstraints.add(constraint);
	}

	/** Можно выключить все логи в приложении
	 */
	public static void setDebugAll(boolean enabled) {
		// Only loggers made by later getLog calls see the change, because DBG_ALL is read only
		// there; existing loggers keep their stored level.
		DBG_ALL = enabled;
	}	

	/**
	 * Starts at OFF's value 6; getFileLogLevel hands it out as the application-wide file
	 * threshold.
	 */
	private static int sFileLogLevel = Level.OFF.value;

	/**
	 * Volatile so that a list set on one thread is seen by loggers on other threads; toHandlers
	 * reads it once per message into a local.
	 */
	private static volatile java.util.List<MessageReceiver> sReceivers;

	/** Куда идут сообщения всех логов: по обработчику на тег от каждого получателя. Пока не задано
	 * (или null), пишем прямо в android.util.Log. */
	public static void setHandlers(java.util.List<MessageReceiver> receivers) {
		sReceivers = receivers;
	}

	/**
	 * The receiver list that mHandlers was built from, so handlers are rebuilt only when a
	 * different list object is installed.
	 */
	private java.util.List<MessageReceiver> mReceivers;
	private java.util.List<LogHandler> mHandlers;

	/**
	 * Returns false only when no receiver list is set, which tells the caller to write to
	 * android.util.Log itself. An empty list still returns true, so the message then goes nowhere.
	 */
	private boolean toHandlers(java.util.function.Consumer<LogHandler> message) {
		java.util.List<MessageReceiver> receivers = sReceivers;
		if (receivers == null) {
			return false;
		}
		java.util.List<LogHandler> handlers;
		synchronized (this) {
			// Compares by reference, so changes made inside the same list object after the
			// handlers were built are not picked up; a new list must be passed to setHandlers.
			if (receivers != mReceivers) {
				mHandlers = new java.util.ArrayList<>();
				for (MessageReceiver receiver : receivers) {
					mHandlers.add(receiver.handlerFor(mName));
				}
				mReceivers = receivers;
			}
			handlers = mHandlers;
		}
		// Handlers are called outside the lock, on the snapshot taken inside it.
		for (LogHandler handler : handlers) {
			message.accept(handler);
		}
		return true;
	}

	/** Порог записи логов в файл, общий для всего приложения. */
	public static int getFileLogLevel() {
		return sFileLogLevel;
	}
	
	public void v(String msg) {		
		// When receivers are set, LogConstraints.apply runs inside the lambda, once for each
		// handler.
		if(mLevel <= Level.V.value) { if (!toHandlers(h -> h.verbose(LogConstraints.apply(msg)))) android.util.Log.v(mName, LogConstraints.apply(msg)); }
	}
	
	public void v(String msg, Throwable tr) {
		if(mLevel <= Level.V.value) { if (!toHandlers(h -> h.verbose(LogConstraints.apply(msg), tr))) android.util.Log.v(mName, LogConstraints.apply(msg), tr); }
	}

	public void i(String msg) {
		if(mLevel <= Level.I.value) { if (!toHandlers(h -> h.info(LogConstraints.apply(msg)))) android.util.Log.i(mName, LogConstraints.apply(msg)); }
	}
	
	public void i(String msg, Throwable tr) {
		if(mLevel <= Level.I.value) { if (!toHandlers(h -> h.info(LogConstraints.apply(msg), tr))) android.util.Log.i(mName, LogConstraints.apply(msg), tr); }
	}

	public void d(String msg) {
		if(mLevel <= Level.D.value) { if (!toHandlers(h -> h.debug(LogConstraints.apply(msg)))) android.util.Log.d(mName, LogConstraints.apply(msg)); }
	}
	
	public void d(String msg, Throwable tr) {
		if(mLevel <= Level.D.value) { if (!toHandlers(h -> h.debug(LogConstraints.apply(msg), tr))) android.util.Log.d(mName, LogConstraints.apply(msg), tr); }
	}
	
	/** Лог по классу объекта. */
	public static Log getLog(Object object) {
		// Uses the runtime class, so a subclass instance gets the subclass's annotations; a null
		// object throws NullPointerException.
		return getLog(object.getClass());
	}

	public void w(String msg) {
		if(mLevel <= Level.W.value) { if (!toHandlers(h -> h.warn(LogConstraints.apply(msg)))) android.util.Log.w(mName, LogConstraints.apply(msg)); }
	}
	
	public void w(String msg, Throwable tr) {
		if(mLevel <= Level.W.value) { if (!toHandlers(h -> h.warn(LogConstraints.apply(msg), tr))) android.util.Log.w(mName, LogConstraints.apply(msg), tr); }
	}
	
	public void e(String msg) {
		if(mLevel <= Level.E.value) { if (!toHandlers(h -> h.error(LogConstraints.apply(msg)))) android.util.Log.e(mName, LogConstraints.apply(msg)); }
	}
	
	public void e(String msg, Throwable tr) {
		if(mLevel <= Level.E.value) { if (!toHandlers(h -> h.error(LogConstraints.apply(msg), tr))) android.util.Log.e(mName, LogConstraints.apply(msg), tr); }
	}
		
	private final String mName;
	/**
	 * Level value fixed at creation and compared in every level method.
	 */
	private final int mLevel;
	
	private Log(String name, int level) {
		mName = name;
		mLevel = level;
	} 
	
	/** Конмулируем лог по переданному классу.
	 * Настройки берем из аннотации LogConfig. А если ее нет, то логируем все
	 */
	
	public final static Log getLog(Class<?> clazz) {
		// ru.pelraro.util.log.LogConfig on the next line is a separate top-level annotation,
		// distinct from the nested Log.LogConfig named here.
		final LogConfig annotation = clazz.getAnnotation(LogConfig.class);
		final ru.pelraro.util.log.LogConfig config = clazz.getAnnotation(ru.pelraro.util.log.LogConfig.class);
		final LogTag logTag = clazz.getAnnotation(LogTag.class);
		
		int logLevel = Level.ALL.value;
		
		// Level precedence: DBG_ALL off forces OFF; otherwise the nested LogConfig wins, then the
		// top-level LogConfig, then LogTag, and with none of them the level stays ALL.
		if(!DBG_ALL) {
			logLevel = Level.OFF.value;
		} else if(annotation != null) {
			logLevel = annotation.logLevel().value;
		} else if(config != null) {
			// level и logLevel по умолчанию ALL (0): берем тот, что задан
			logLevel = Math.max(config.level().getValue(), config.logLevel().getValue());
		} else if(logTag != null) {
			logLevel = logTag.level().getValue();
		}
				
		// Tag precedence differs from level precedence: the top-level LogConfig is applied after
		// LogTag, so a class carrying both gets the LogConfig tag.
		String tag = annotation == null ?  DBG_TAG_DEFAULT 
				: annotation.logTag();
		if(annotation == null && logTag != null) {
			// Takes the first non-empty of logTag, tag and value; if all are empty the default tag
			// stays.
			for(String t : new String[]{logTag.logTag(), logTag.tag(), logTag.value()}) {
				if(t.length() > 0) { tag = t; break; }
			}
		}
		if(annotation == null && config != null) {
			// Its tag wins unless it equals DBG_TAG_DEFAULT; then logTag is used. For example, tag
			// equal to DBG_TAG_DEFAULT and logTag "Mail" gives "Mail".
			tag = config.tag().equals(DBG_TAG_DEFAULT) ? config.logTag() : config.tag();
		}
		
		return new Log(tag, logLevel);
	}

	/** The name {@link #d(String)} goes by in the newer screens. */
	public void debug(String msg) {
		d(msg);
	}
}
