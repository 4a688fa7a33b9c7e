/*
 * Has no members or behaviour of its own.
 */
package ru.pelraro.mailbox.cmd;

public class CommandResult {
}
