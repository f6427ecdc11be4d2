package com.applovin.impl.sdk;

import androidx.recyclerview.widget.RecyclerView;
import com.lorrafen.unity.UnityMessageTarget;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import zendesk.support.RequestUpdates;

/**
 * Work posted to the main thread; kind selects it. Kind 3 runs once a consent list's rows are in:
 * the adapter binds them again, so that a row changed in place (opened or closed) shows it. Kind 4
 * sends the count of ticket updates to the game object and method that asked for it.
 */
public final class A_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public A_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                ((RecyclerView.Adapter<?>) first).notifyItemRangeChanged(0, ((List<?>) second).size());
                return;
            }
            case 4: {
                RequestUpdates updates = (RequestUpdates) first;
                UnityMessageTarget target = (UnityMessageTarget) second;
                UnityPlayer.UnitySendMessage(target.gameObject, target.methodName, Integer.toString(updates.totalUpdates()));
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
