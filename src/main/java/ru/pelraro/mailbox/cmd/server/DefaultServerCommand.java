/*
 * Declares a concrete subclass of UrlSignature that adds no members of its own.
 */
package ru.pelraro.mailbox.cmd.server;

public class DefaultServerCommand extends UrlSignature {
}
