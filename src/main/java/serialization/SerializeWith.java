/*
 * Runtime-visible annotation naming a class, Saver by default, via with.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeWith {
    Class with() default Saver.class;
}
