/*
 * Application class that runs the base setup when the base context is attached and then sets both
 * the module logger and the ad logger to Level.OFF, so neither logs anything.
 */
package com.lorrafen.template;

import android.content.Context;

import java.util.logging.Level;

import adlog.IronSourceLoggers;

import application.BaseApplication;

import modulelog.ModuleLoggers;

public class TemplateApplication extends BaseApplication
{
	@Override
	public final void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);

		// Logger levels are set after super, so the base attach step runs before any levels
		// change.
		Level level = Level.OFF;

		ModuleLoggers.logger.setLevel(level);
		IronSourceLoggers.logger.setLevel(level);
	}
}
