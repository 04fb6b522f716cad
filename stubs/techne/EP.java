// Stand-in for the Techne framework annotation techne.EP (not served by any registry): marks a
// method that a customer entry point may replace (substitui).
package techne;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EP {
	boolean substitui() default false;
}
