/*
 * Turns a plain View click into a call on a shared Listener, passing along an int source id fixed
 * at construction. One Listener can then tell which of several views was clicked.
 */
package com.obmetra.radio1.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final com.obmetra.radio1.generated.callback.OnClickListener.Listener mListener;
    final int mSourceId;
    public OnClickListener(com.obmetra.radio1.generated.callback.OnClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View _internalCallbackViewClick0) {
        // A null listener is not caught at construction; it only fails when a click arrives.
        this.mListener._internalCallbackOnClick(mSourceId, _internalCallbackViewClick0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
