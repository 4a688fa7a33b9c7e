/*
 * Runtime annotation on types, inherited by subclasses, giving a host plus an id, version,
 * description, alias, and switches for caching, security and retries.
 */
package ru.pelraro.mailbox.cmd.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface HostConfig {
	/**
	 * The only member without a default, so every use of the annotation must set it.
	 */
	public String getHost();
	public int getHostId() default 0;
	public int getVersion() default 0;
	public String getDescription() default "";
	public String getAlias() default "";
	public boolean isCacheable() default true;
	public boolean isSecured() default true;
	public boolean isRetryable() default true;
}
