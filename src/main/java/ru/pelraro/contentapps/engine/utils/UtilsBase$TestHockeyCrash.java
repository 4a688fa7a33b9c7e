package ru.pelraro.contentapps.engine.utils;

/**
 * Unchecked exception carrying a message and cause; it adds no behaviour.
 */
public class UtilsBase$TestHockeyCrash extends IllegalStateException {

	private static final long serialVersionUID = 1;

	public UtilsBase$TestHockeyCrash(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

}
