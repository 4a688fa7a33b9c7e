// Stand-in for com.google.gson.annotations.SerializedName (recovered name yb.JsonName). An
// annotation can't extend another, so this holds the same members; Gson reads its own annotation.
package yb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonName {
    String value();

    String[] alternate() default {};
}
