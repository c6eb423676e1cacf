/*
 * Stand-in for the realtime database's property-name annotation, read at run time by
 * DataSnapshot.getValue.
 */
package d.d.c.e;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface h {
    String value();
}
