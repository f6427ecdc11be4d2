package com.lorrafen.unity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread that the plug-ins' streams are observed on, in order.
 */
public final class ExecutorHolder {

	public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
