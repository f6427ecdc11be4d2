/*
 * Runnable that carries a key/value message to a receiver chosen by kind. Kinds 0 and 1 go to the
 * JavaMessageHandler stored in Flattening or CompatUtils, and other kinds go to library calls.
 * TicketUpdatesCallback uses kind 1 to deliver the ticket update count on the main thread.
 */
package com.lorrafen.unity;

import app.compat.CompatUtils;

import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.moloco.sdk.internal.MolocoLogger;

import unitybridge.Flattening;

public final class MessageDispatchRunnable implements Runnable {

	public final int kind;
	public final String key;
	public final String value;

	public MessageDispatchRunnable(String key, String value, int kind)
	{
		this.kind = kind;
		this.key = key;
		this.value = value;
	}

	@Override
	public void run()
	{
		String value = this.value;
		String key = this.key;
		// kinds 0 and 1 pass the message on to a Java message handler, if one is set
		switch (kind) {
			case 0: {
				JavaMessageHandler msgHandler = Flattening.messageHandler;
				// A null handler drops the message without any error, so messages sent before a
				// handler is set are lost.
				if (msgHandler != null) {
					msgHandler.onMessage(key, value);
				}
				return;
			}
			case 1: {
				JavaMessageHandler msgHandler = CompatUtils.messageHandler;
				if (msgHandler != null) {
					msgHandler.onMessage(key, value);
				}
				return;
			}
			case 2:
				UserDataStore.a(key, value);
				return;
			case 3:
				ViewOnClickListener.Companion.a(key, value);
				return;
			// Every kind other than 0 to 3, negatives included, ends up here.
			default:
				MolocoLogger.a(key, value);
				return;
		}
	}
}
