/*
 * Keeps one shared ConfigLogger, reached through INSTANCE, under a fixed name and package string;
 * the constructor just passes both strings to the superclass.
 */
package app.analytics;

import logging.ConfigLogger;

import org.jetbrains.annotations.NotNull;

public final class EtsTrackerModule extends ConfigLogger {
   @NotNull
   public static final EtsTrackerModule INSTANCE = new EtsTrackerModule("EtsTrackerModule", "com.lorrafen.analytics.ets");

   public EtsTrackerModule(String name, String packageName) {
      super(name, packageName);
   }
}
