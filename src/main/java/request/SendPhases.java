/*
 * Ktor pipeline whose five phases run in the order Before, State, Transform, Render, Send;
 * getDevelopmentMode returns the flag given at construction.
 */
package request;

import io.ktor.util.pipeline.PipelinePhase;

import io.ktor.util.pipeline.Pipeline;

public final class SendPhases extends Pipeline {

    /**
     * Static phase objects are shared by all instances, so one constant identifies the phase in
     * every pipeline.
     */
    public static final PipelinePhase beforePhase = new PipelinePhase("Before");

    public static final PipelinePhase statePhase = new PipelinePhase("State");

    public static final PipelinePhase transformPhase = new PipelinePhase("Transform");

    public static final PipelinePhase renderPhase = new PipelinePhase("Render");

    public static final PipelinePhase sendPhase = new PipelinePhase("Send");

    public final boolean enabled;

    public SendPhases(boolean enabled) {
        super(new PipelinePhase[]{beforePhase, statePhase, transformPhase, renderPhase, sendPhase});
        this.enabled = enabled;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return this.enabled;
    }
}
