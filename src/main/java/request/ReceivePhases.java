/*
 * Ktor pipeline whose five phases run in the order Before, State, Monitoring, Engine, Receive; its
 * development mode comes from a constructor flag.
 */
package request;

import io.ktor.util.pipeline.PipelinePhase;

import io.ktor.client.request.HttpSendPipeline;

import io.ktor.util.pipeline.Pipeline;

public final class ReceivePhases extends Pipeline {

    /**
     * Alias to the phase constants of Ktor's HttpSendPipeline.
     */
    public static final HttpSendPipeline.Phases defaultLevel = HttpSendPipeline.Phases;

    /**
     * The phases are static, so every instance shares the same PipelinePhase objects, and
     * interceptors can be registered against them for any instance.
     */
    public static final PipelinePhase beforePhase = new PipelinePhase("Before");

    public static final PipelinePhase statePhase = new PipelinePhase("State");

    public static final PipelinePhase monitoringPhase = new PipelinePhase("Monitoring");

    public static final PipelinePhase enginePhase = new PipelinePhase("Engine");

    public static final PipelinePhase receivePhase = new PipelinePhase("Receive");

    public final boolean enabled;

    public ReceivePhases(boolean enabled) {
        super(new PipelinePhase[]{beforePhase, statePhase, monitoringPhase, enginePhase, receivePhase});
        this.enabled = enabled;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return this.enabled;
    }
}
