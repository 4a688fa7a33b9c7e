// Stand-in for the annotation kotlinx.serialization.Serializable (recovered name serialization.Serializable);
// the Java classes carry their $serializer themselves.
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Serializable {
}
