package request;

import androidx.emoji2.text.s_2;

import pipeline.ResponsePipeline;

/**
 * Send-side pipeline with five static phases shared by every instance.
 */
public final class SendPhases extends ResponsePipeline {

    public static final s_2 beforePhase = new s_2("Before", 8);

    public static final s_2 statePhase = new s_2("State", 8);

    public static final s_2 transformPhase = new s_2("Transform", 8);

    public static final s_2 renderPhase = new s_2("Render", 8);

    public static final s_2 sendPhase = new s_2("Send", 8);

    public final boolean enabled;

    public SendPhases(boolean enabled) {
        // Phases are handed to the pipeline in this order: Before, State, Transform, Render, Send.
        super(new s_2[]{beforePhase, statePhase, transformPhase, renderPhase, sendPhase});
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
