/*
 * Binds a RenameDialog to its layout. The constructor stores the newName text field, then attaches
 * debounced listeners that send rename and cancel clicks to onRenameBtn and onCancelBtn. It keeps
 * both buttons so unbind can detach them. unbind clears the field and both listeners, and a second
 * call throws.
 */
package com.obmetra.radio1.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.radio1.R;

public final class RenameDialog_ViewBinding implements Unbinder {
    private RenameDialog target;

    /**
     * Only the two buttons are kept as fields; newName is reachable through the dialog until
     * unbind clears it.
     */
    private View view2131296394;

    private View view2131296377;

    public RenameDialog_ViewBinding(RenameDialog target, View source) {
        this.target = target;

        View view;
        // newName is looked up first; a missing id throws here before any listener is attached.
        target.newName = Utils.findRequiredViewAsType(source, R.id.newName, "field 'newName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.renameBtn, "method 'onRenameBtn'");
        view2131296394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRenameBtn(p0);
            }
        });
        // The shared local is overwritten here, but the rename button is already saved in
        // view2131296394.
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
        RenameDialog target = this.target;
        // A repeat unbind fails here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newName = null;

        // Each anonymous listener captures the dialog, so both must be removed to drop those
        // references.
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
    }
}
