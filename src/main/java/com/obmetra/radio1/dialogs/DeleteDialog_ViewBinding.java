/*
 * Wires a DeleteDialog's delete and cancel buttons, found by id in the source view, to ondeleteBtn
 * and onCancelBtn through debounced click listeners. No view fields of the dialog are set; only
 * click handling is bound. Each button is kept so unbind can later detach both listeners.
 */
package com.obmetra.radio1.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.radio1.R;

public final class DeleteDialog_ViewBinding implements Unbinder {
    private DeleteDialog target;

    private View view2131296396;

    private View view2131296377;

    public DeleteDialog_ViewBinding(DeleteDialog target, View source) {
        this.target = target;

        // The one local is reused for both lookups; each view is copied into its own field before
        // the variable is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'ondeleteBtn'");
        view2131296396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondeleteBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onCancelBtn'");
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelBtn(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeleteDialog target = this.target;
        // A repeat call throws here, because target is set to null just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both anonymous listeners capture the dialog, so clearing them breaks the views'
        // references to it.
        view2131296396.setOnClickListener(null);
        view2131296396 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
    }
}
