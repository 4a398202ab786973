// Small stand-in for the androidx.databinding.BindingAdapter annotation (the data-binding runtime is not served
// here), written from the app's callers: helpers/BindingUtils.java and helpers/BindingUtil2.kt.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();
}
