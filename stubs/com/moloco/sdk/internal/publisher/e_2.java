// Stand-in for the Moloco SDK's native view provider of the logo format (b is the link handler it
// was given): the icon, title and call to action of a native ad, drawn with the icon template.
package com.moloco.sdk.internal.publisher;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.b_2;
import com.moloco.sdk.internal.publisher.nativead.q_2;
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ButtonComponent;
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageComponent;
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextComponent;
import com.moloco.sdk.internal.services.events.CustomUserEventService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.F_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.h_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t_2;

import ads.render.MolocoAdHelper;
import kotlin.Unit;
import nativead.assets.AssetsKt;
import nativead.icon.IconKt;

public final class e_2 implements messaging.ItemSelectionListener, t_2 {
    public j0_2 b;

    /** Null when the icon, title or call to action is missing; the icon is also the media. */
    @Override
    public ComposeView k(Context context, CustomUserEventService customUserEventBuilderService, F_2 assets, j_2 handler,
            j_2 secondaryHandler, boolean includeOptional, MolocoAdHelper viewVisibilityTracker,
            com.moloco.sdk.internal.publisher.nativead.j_2 optionalComponent, h_2 renderHandler) {
        ImageComponent icon = IconKt.iconOf(assets, handler);
        TextComponent title = AssetsKt.titleOf(assets, handler);
        ButtonComponent callToAction = AssetsKt.callToActionOf(assets, handler);
        if (icon == null || title == null || callToAction == null) {
            return null;
        }
        b_2 template = new b_2(icon, title, AssetsKt.descriptionOf(assets, handler), icon, null, callToAction,
                includeOptional ? optionalComponent : null, () -> {
                    if (handler != null) {
                        handler.invoke();
                    }
                    return Unit.INSTANCE;
                });
        return q_2.u(context, ComposableLambdaKt.composableLambdaInstance(-459374722, true, template));
    }

    @Override
    public void destroy() {
        b = null;
    }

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
