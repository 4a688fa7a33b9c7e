/*
 * Runtime-retained annotation carrying a list of names; empty @Target allows use only inside other
 * annotations.
 */
package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface AlternativeNames {
   public String[] names();
}
