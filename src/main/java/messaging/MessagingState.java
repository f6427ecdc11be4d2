/*
 * Holds the dependencies a messaging screen needs, passed in through the constructor, plus two
 * static values shared by every instance.
 */
package messaging;

import java.util.UUID;

import model.EventFactory;
import app.providers.EventListener;
import model.Metadata;
import store.ConfigStore;

public final class MessagingState {

    public static final String SESSION_ID;

    public static final Metadata DEFAULT_ATTRIBUTES;

    public final DimensionCache dimens;

    public final ConfigStore settings;

    public final EventListener user;

    public final EventFactory agent;

    public final ItemStyle sizes;

    public final TextFormatter pipeline;

    public final boolean enabled;

    public MessagingState(DimensionCache dimens, ConfigStore settings, EventListener user,
            EventFactory agent, ItemStyle sizes, TextFormatter pipeline, boolean enabled) {
        this.dimens = dimens;
        this.settings = settings;
        this.user = user;
        this.agent = agent;
        this.sizes = sizes;
        this.pipeline = pipeline;
        this.enabled = enabled;
    }

    static {
        // Generated once when the class is initialised, so every MessagingState in the process
        // sees the same random session id.
        SESSION_ID = UUID.randomUUID().toString();
        // A single Metadata object shared by every user of this constant.
        DEFAULT_ATTRIBUTES = new Metadata();
    }
}
