/*
 * Binds a ShareUrlDialog to views inside source. It assigns five fields: the content and
 * shareContent layouts, the retry button, the progress wheel and the state message. It also wires
 * three debounced click handlers: retry to onRetryClick, share to onShareUrl and copy to
 * onCopyUrl. The three clickable views are kept in fields so unbind can remove their listeners.
 * unbind clears everything and may run only once.
 */
package com.obmetra.radio1.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.radio1.R;
import com.obmetra.radio1.mainlibrary.views.ProgressWheel;

public final class ShareUrlDialog_ViewBinding implements Unbinder {
    private ShareUrlDialog target;

    /**
     * view2131296400, view2131296443 and view2131296373 hold the share, retry and copy buttons.
     * Only retry also has a dialog field, so the other two are reachable for cleanup only through
     * these.
     */
    private View view2131296400;

    private View view2131296443;

    private View view2131296373;

    public ShareUrlDialog_ViewBinding(ShareUrlDialog target, View source) {
        this.target = target;

        // Lookups run in this order. The first required id missing from source throws, leaving the
        // fields bound before it set and the listeners after it never attached.
        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
        // The retry view serves two purposes: it is cast into retryBtn and it also gets a click
        // listener, so it is found once and reused.
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onRetryClick'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
        view2131296443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClick(p0);
            }
        });
        target.shareContent = Utils.findRequiredViewAsType(source, R.id.shareContent, "field 'shareContent'", LinearLayout.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
        target.stateMessage = Utils.findRequiredViewAsType(source, R.id.stateMessage, "field 'stateMessage'", TextView.class);
        // The share and copy buttons need no dialog field, so only findRequiredView is used and no
        // cast is done.
        view = Utils.findRequiredView(source, R.id.shareUrlBtn, "method 'onShareUrl'");
        view2131296400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareUrl(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copyUrlBtn, "method 'onCopyUrl'");
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyUrl(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareUrlDialog target = this.target;
        // target is nulled after this check, so calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every dialog field assigned in the constructor is cleared here. A new field bound above
        // needs a matching null here too.
        target.content = null;
        target.retryBtn = null;
        target.shareContent = null;
        target.progressWheel = null;
        target.stateMessage = null;

        // All three listeners capture the dialog; removing them stops the buttons from keeping it
        // reachable.
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
    }
}
