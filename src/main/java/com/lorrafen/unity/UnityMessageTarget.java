/*
 * Names the Unity game object and the method that UnitySendMessage calls to deliver a result.
 */
package com.lorrafen.unity;

public final class UnityMessageTarget
{
	public String gameObject;
	public String methodName;
}
