/*
 * Connects an AlarmFetchUrlDialog to views found in its source layout. The constructor stores the
 * retry button, progress wheel and state message in the dialog's fields and routes retry clicks to
 * onRetryClick. unbind undoes all of this and may run only once per binding. Any required id
 * missing from source stops construction with an exception.
 */
package com.obmetra.radio1.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.radio1.R;
import com.obmetra.radio1.mainlibrary.views.ProgressWheel;

public final class AlarmFetchUrlDialog_ViewBinding implements Unbinder {
    private AlarmFetchUrlDialog target;

    /**
     * Keeps the retry button separately so unbind can still remove its listener after the dialog's
     * retryBtn field has been cleared.
     */
    private View view2131296443;

    public AlarmFetchUrlDialog_ViewBinding(AlarmFetchUrlDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not inside source; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onRetryClick'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
        view2131296443 = view;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap does not
        // call onRetryClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick(p0);
            }
        });
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
        target.stateMessage = Utils.findRequiredViewAsType(source, R.id.stateMessage, "field 'stateMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        AlarmFetchUrlDialog target = this.target;
        // this.target is nulled right after the check, so a second unbind throws
        // IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.retryBtn = null;
        target.progressWheel = null;
        target.stateMessage = null;

        // The anonymous listener holds target, so removing it stops the button from keeping the
        // dialog reachable.
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
    }
}
