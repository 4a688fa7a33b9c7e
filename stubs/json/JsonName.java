// Stand-in for Gson's com.google.gson.annotations.SerializedName (name json.JsonName): the JSON name of a
// field or enum constant.
package json;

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
