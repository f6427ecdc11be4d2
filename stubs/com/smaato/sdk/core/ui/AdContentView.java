// Stand-in for the Smaato SDK's ad content view (com.smaato.sdk.core.ui.AdContentView): the view
// that holds an ad's content.
package com.smaato.sdk.core.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContentView extends FrameLayout {
    public AdContentView(Context context) {
        super(context);
    }
}
