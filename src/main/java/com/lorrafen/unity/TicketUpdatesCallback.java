/*
 * Zendesk request callback that works as a two-step chain chosen by kind. A kind 1 callback
 * receives all requests and then asks for device updates with a kind 0 callback whose context is
 * itself. Any kind other than 0, 1 or 2 does the same with a kind 2 callback. On success, kind 0
 * hands the updates to the main thread together with the stored UnityMessageTarget, and kind 2
 * posts the total update count as an ETicketsCountUpdated message. Errors report -1 along the same
 * two routes.
 */
package com.lorrafen.unity;

import android.os.Handler;
import android.os.Looper;

import app.compat.CompatUtils;

import callbacks.ServiceCallback;
import callbacks.ServiceError;

import com.applovin.impl.sdk.A_2;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import zendesk.support.RequestUpdates;
import zendesk.support.Support;

public final class TicketUpdatesCallback extends ServiceCallback {

	/**
	 * 1 and 0 form the chain that reports to a Unity target. 2 and every other value form the
	 * chain that posts the count message.
	 */
	public final int kind;
	/**
	 * For kind 1 this must be a UnityMessageTarget, and for kind 0 it must be the kind 1 callback
	 * that created it. Any other type throws ClassCastException when the callback fires.
	 */
	public final Object context;

	public TicketUpdatesCallback(Object context, int kind) {
		this.kind = kind;
		this.context = context;
	}

	@Override
	public void onSuccess(Object result) {
		int kind = this.kind;
		// The result type depends on the request: getAllRequests gives a List and
		// getUpdatesForDevice gives RequestUpdates. The cast therefore follows the kind that was
		// used for that request.
		if (kind == 1) {
			List requestsList = (List) result;
			onSuccess(requestsList);
			return;
		} else if (kind == 0) {
			RequestUpdates requestsUpdates = (RequestUpdates) result;
			onSuccess(requestsUpdates);
			return;
		} else if (kind != 2) {
			List requestsList = (List) result;
			onSuccess(requestsList);
			return;
		} else {
			RequestUpdates requestsUpdates = (RequestUpdates) result;
			onSuccess(requestsUpdates);
			return;
		}
	}

	public void onSuccess(List requestsList) {
		int kind = this.kind;
		if (kind == 1) {
			// Passing this as context lets the kind 0 step reach the UnityMessageTarget one level
			// up.
			Support.INSTANCE.provider().requestProvider().getUpdatesForDevice(new TicketUpdatesCallback(this, 0));
			return;
		}

		// Every kind other than 1 continues into the count-message chain.
		Support.INSTANCE.provider().requestProvider().getUpdatesForDevice(new TicketUpdatesCallback(this, 2));
	}


	public void onSuccess(RequestUpdates requestsUpdates) {
		int kind = this.kind;
		if (kind == 0) {
			// A handler on the main looper makes the next step run on the UI thread, whatever
			// thread delivered the result.
			Handler handler = new Handler(Looper.getMainLooper());
			// Two hops: this callback's context is the kind 1 callback, and that callback's
			// context is the target.
			UnityMessageTarget unityMessageTarget = (UnityMessageTarget) ((TicketUpdatesCallback) context).context;
			handler.post(new A_2(4, requestsUpdates, unityMessageTarget));
		} else {
			requestsUpdates.getRequestUpdates().keySet();
			// e.g. 3 updated tickets becomes the string "3".
			final String countUpdated = Integer.toString(requestsUpdates.totalUpdates());
			MessageDispatchRunnable dispatch = new MessageDispatchRunnable("ETicketsCountUpdated", countUpdated, 1);
			Handler mainHandler = CompatUtils.mainHandler;
			// If no main handler has been set, the count is dropped.
			if (mainHandler != null) {
				mainHandler.post(dispatch);
			}
		}
	}

	@Override
	public void onError(ServiceError errorResponse) {
		// -1 is sent instead of a count so the receiver can tell the check failed.
		final String countUpdated = "-1";
		int kind = this.kind;
		if (kind == 0) {
			final UnityMessageTarget unityMessageTarget = (UnityMessageTarget) ((TicketUpdatesCallback) context).context;
			errorResponse.getReason();
			// Here UnitySendMessage is called directly on the callback's thread, while the success
			// path first posts to the main looper.
			UnityPlayer.UnitySendMessage(unityMessageTarget.gameObject, unityMessageTarget.methodName, countUpdated);
			return;
		} else if (kind == 1) {
			final UnityMessageTarget unityMessageTarget = (UnityMessageTarget) context;
			errorResponse.getReason();
			UnityPlayer.UnitySendMessage(unityMessageTarget.gameObject, unityMessageTarget.methodName, countUpdated);
			return;
		}

		errorResponse.getReason();
		MessageDispatchRunnable dispatch = new MessageDispatchRunnable("ETicketsCountUpdated", countUpdated, 1);
		Handler mainHandler = CompatUtils.mainHandler;
		if (mainHandler != null) {
			mainHandler.post(dispatch);
		}
	}
}
