package ru.pelraro.mailnews.arch.deprecated.beans;

/**
 * The notification bean under its short name, as the engine's NotificationNews implements it.
 */
public interface b extends NotificationBean {
}
