/*
 * java.util.logging handler that writes records to Android's logcat under the tag UnityModule. It
 * turns each record's level into a logcat priority through a fixed table. Records that the
 * handler's level or filter rejects are dropped before any conversion.
 */
package com.lorrafen.unity;

import android.util.Log;

import java.util.HashMap;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class UnityLogHandler extends Handler {

    /**
     * Covers the seven standard levels; FINEST, FINER and FINE all become VERBOSE.
     */
    public final static HashMap<Level, Integer> levelToPriority;

    static {
        levelToPriority = new HashMap<Level, Integer>(7);

        levelToPriority.put(Level.FINEST, Log.VERBOSE);
        levelToPriority.put(Level.FINER,  Log.VERBOSE);
        levelToPriority.put(Level.FINE,   Log.VERBOSE);
        levelToPriority.put(Level.CONFIG, Log.DEBUG);
        levelToPriority.put(Level.INFO,   Log.INFO);
        levelToPriority.put(Level.WARNING,Log.WARN);
        levelToPriority.put(Level.SEVERE, Log.ERROR);
    }

    @Override
    public void close() { }

    @Override
    public void flush() { }

    @Override
    public void publish(LogRecord record) {
        if (!isLoggable(record)) {

            return;
        }

        final int logLevel;
        // Levels not in the table, such as ALL or custom levels, fall back to VERBOSE.
        if (levelToPriority.containsKey(record.getLevel())) {
            logLevel = levelToPriority.get(record.getLevel());
        }
        else {
            logLevel = Log.VERBOSE; //default
        }

        // The newline separates the message from an appended stack trace. getMessage returns the
        // raw message, so format parameters are not filled in.
        String msg = record.getMessage() + "\n";
        Throwable t = record.getThrown();
        if (t != null) {
            msg = new StringBuilder(msg).append(Log.getStackTraceString(t)).toString();
        }
        Log.println(logLevel, "UnityModule", msg);
    }
}
