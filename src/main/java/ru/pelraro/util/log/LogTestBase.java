package ru.pelraro.util.log;

/**
 * Tagged root of the LogTest classes.
 */
@LogTag(logTag = "A")
class LogTestBase{}
