/*
 * Declares LogTestMiddle as an empty subclass of LogTestBase, adding nothing.
 */
package ru.pelraro.util.log;

class LogTestMiddle extends LogTestBase{}
