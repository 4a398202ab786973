// Small stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served here),
// written from the app's callers: only passed around as a type, nothing calls its members.
package androidx.databinding;

public interface DataBindingComponent {
}
