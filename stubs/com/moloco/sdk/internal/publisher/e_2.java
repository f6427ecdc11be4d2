// Stand-in for the Moloco SDK's native asset cache settings: b is the SDK version info it caches
// for.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2;

public final class e_2 implements messaging.ItemSelectionListener {
    public j0_2 b;

    /** As the messaging rows' listener: the clicks on its action and the reply option picked. */
    public int clicks;
    public model.ReplyOption selected;

    public void i() {
        clicks++;
    }

    @Override
    public void onItemSelected(model.ReplyOption option) {
        selected = option;
    }

    /** As a message row's listener: the last action picked from its menu, and for which message. */
    public messaging.MessageActionType lastAction;
    public String lastActionMessageId;

    public void onMessageAction(messaging.MessageActionType action, String messageId) {
        lastAction = action;
        lastActionMessageId = messageId;
    }
}
