// Small stand-in for the androidx.databinding.Bindable annotation (the data-binding runtime is not served here),
// written from the app's callers: it marks the variable fields of the checked-in *Binding classes.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks the library's value() element naming dependent properties.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
}
