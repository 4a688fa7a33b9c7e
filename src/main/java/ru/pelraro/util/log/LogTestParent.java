package ru.pelraro.util.log;

/**
 * Tagged parent of LogTestSubclassB.
 */
@LogTag(logTag = "B")
class LogTestParent{}
