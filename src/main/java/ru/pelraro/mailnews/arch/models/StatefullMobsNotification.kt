/*
 * Wraps a MobsNotification with six immutable boolean flags, read among them, while the wrapped
 * notification's own fields stay mutable.
 */
package ru.pelraro.mailnews.arch.models

data class StatefullMobsNotification(val notification: MobsNotification,
                                     val read: Boolean,
                                     val enabled: Boolean,
                                     val silent: Boolean,
                                     val sound: Boolean,
                                     val vibro: Boolean,
                                     val image: Boolean)
