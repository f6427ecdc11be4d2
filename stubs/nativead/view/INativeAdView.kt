// Stand-in for an ad SDK's native ad view type, which an activity that shows one implements.
package nativead.view

interface INativeAdView
