/*
 * Consumer that casts its value to Config and opens the Zendesk help center for action 0, or the
 * request list for any other action.
 */
package com.lorrafen.wrappers;

import functions.ValueConsumer;

import settings.Config;

public final class ZendeskResultHandler implements ValueConsumer
{
    public final int action;

    public ZendeskResultHandler(int action)
    {
        this.action = action;
    }

    @Override
    public final void accept(Object value)
    {
        int currentAction = this.action;
        Config configuration = (Config) value;
        switch(currentAction)
        {
            case 0:
                ZendeskUtils.openHelpCenter(configuration);
                return;
            default:
                ZendeskUtils.openRequestList(configuration);
        }
    }
}
