/*
 * Tags a class with an array of alias names, kept at runtime and inherited, so reflection on a
 * subclass also finds its parent's aliases.
 */
package ru.pelraro.mailbox.cmd.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface CommandAlias {

    /**
     * @return command aliases
     */
    String[] aliases();
}
