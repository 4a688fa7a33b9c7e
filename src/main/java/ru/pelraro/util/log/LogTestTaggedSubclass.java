/*
 * Subclasses LogTestMiddle without members, annotated with the log tag "C".
 */
package ru.pelraro.util.log;

@LogTag(logTag = "C")
class LogTestTaggedSubclass extends LogTestMiddle{}
