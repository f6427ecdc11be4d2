// Stand-in for the Moloco SDK's native template components: an asset's text, image, rating or
// button, each with the click action of the asset's link (null when it has none; a button always
// has one).
package com.moloco.sdk.internal.publisher.nativead.ui.templates

class TextComponent(val text: String, val clickAction: (() -> Unit)?)

class ImageComponent(val uri: String, val clickAction: (() -> Unit)?)

class RatingComponent(val rating: Float, val clickAction: (() -> Unit)?)

class ButtonComponent(val text: String, val clickAction: () -> Unit)
