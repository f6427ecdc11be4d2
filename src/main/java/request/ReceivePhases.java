package request;

import androidx.emoji2.text.s_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.n_2;

import pipeline.ResponsePipeline;

/**
 * Receive-side pipeline; its phases are distinct objects from SendPhases even where names match.
 */
public final class ReceivePhases extends ResponsePipeline {

    /**
     * Static shared value, created once with the class.
     */
    public static final n_2 defaultLevel = new n_2(7, 0);

    public static final s_2 beforePhase = new s_2("Before", 8);

    public static final s_2 statePhase = new s_2("State", 8);

    public static final s_2 monitoringPhase = new s_2("Monitoring", 8);

    public static final s_2 enginePhase = new s_2("Engine", 8);

    public static final s_2 receivePhase = new s_2("Receive", 8);

    public final boolean enabled;

    public ReceivePhases(boolean enabled) {
        // Phases are handed to the pipeline in this order: Before, State, Monitoring, Engine,
        // Receive.
        super(new s_2[]{beforePhase, statePhase, monitoringPhase, enginePhase, receivePhase});
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
