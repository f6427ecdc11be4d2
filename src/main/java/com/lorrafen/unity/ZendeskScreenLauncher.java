/*
 * Receives the config built by ZendeskHelper.createRequest and opens either the Zendesk help
 * center or the request list from the stored activity.
 */
package com.lorrafen.unity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import settings.Config;

import functions.ValueConsumer;

import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.requestlist.RequestListActivity;

public final class ZendeskScreenLauncher implements ValueConsumer {
    public static final int HELP_CENTER = 0;
    public static final int TICKETS = 1;
    /**
     * The activity passed in, from which the screen is shown once the config arrives.
     */
    public final FragmentActivity activity;
    public final int screen;

    public ZendeskScreenLauncher(AppCompatActivity activity, int screen) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void accept(Object configuration) {
        // The value must be a Config, which createRequest's mapper produces; anything else throws
        // ClassCastException.
        Config config = (Config) configuration;
        switch (screen) {
            case HELP_CENTER:
                HelpCenterActivity.builder().show(activity, config);
                break;
            // Every screen value other than HELP_CENTER opens the request list, not only TICKETS.
            default:
                RequestListActivity.builder().show(activity, config);
                break;
        }
    }
}
