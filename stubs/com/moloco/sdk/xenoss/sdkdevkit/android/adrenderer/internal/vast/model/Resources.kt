// Stand-in for the Moloco SDK's VAST model: a creative's resources (J_2: a static resource I_2,
// HTML G_2, an iframe H_2), a static resource's type (o_2) and a VAST error code (F_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

enum class o_2 { Image, JavaScript }

/** A static resource: its URL (a) and type (b). */
class StaticResource(@JvmField val a: String, @JvmField val b: o_2)

/** A text value (a): HTML, or an iframe's URL. */
class ResourceText(@JvmField val a: String)

sealed class J_2

class I_2(@JvmField val a: StaticResource) : J_2()

class G_2(@JvmField val a: ResourceText) : J_2()

class H_2(@JvmField val a: ResourceText) : J_2()

class F_2(@JvmField val a: Int)
