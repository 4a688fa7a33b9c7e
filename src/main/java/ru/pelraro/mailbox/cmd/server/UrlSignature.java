/*
 * Empty class with no fields or methods, so it carries no state.
 */
package ru.pelraro.mailbox.cmd.server;

public class UrlSignature {
}
