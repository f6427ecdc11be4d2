package com.lorrafen.wrappers;

/**
 * How the app was launched, as EasyUtils.GetLaunchParameters reads it.
 */
public final class LaunchParameters
{
    public static int state;
}
