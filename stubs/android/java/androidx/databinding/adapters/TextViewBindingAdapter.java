// Small stand-in for androidx.databinding.adapters.TextViewBindingAdapter (the data-binding adapters are not
// served here), written from the app's callers: the checked-in *BindingImpl classes call setText.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text, skipping the call when it would not change what the view shows. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(oldText)
                : text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
