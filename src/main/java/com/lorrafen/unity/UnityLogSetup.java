/*
 * On first use, sets up the com.lorrafen.unity logger so its records go only to one shared
 * UnityLogHandler, and registers the logger with the LogManager.
 */
package com.lorrafen.unity;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public abstract class UnityLogSetup {
    public final static UnityLogHandler handler;

    static {
        Logger logger = Logger.getLogger("com.lorrafen.unity");

        handler = new UnityLogHandler();

        // Without this, records would also reach the root logger's handlers.
        logger.setUseParentHandlers(false);
        logger.setLevel(Level.ALL);
        // The logger passes every record, but the handler starts at OFF, so nothing reaches logcat
        // until the handler's level is raised.
        handler.setLevel(Level.OFF);

        LogManager.getLogManager().addLogger(logger);
        boolean needed = true;
        // This check keeps the same handler from being attached twice if the logger already holds
        // it.
        for (Handler h: logger.getHandlers()) {
            if (h.equals(handler)) {
                needed = false;
                break;
            }
        }
        if (needed) {
            logger.addHandler(handler);
        }
    }
}
