/*
 * Declares LogTestSubclassB as an empty subclass of LogTestParent, with no members.
 */
package ru.pelraro.util.log;

class LogTestSubclassB extends LogTestParent{}
