// Stand-in for the Moloco SDK's file media downloader.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

class f_2
