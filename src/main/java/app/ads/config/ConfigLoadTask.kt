package app.ads.config

import Vf.C0_2
import Vf.H_2
import configsteps.ConfigHolderStep
import sg.b_2

class ConfigLoadTask(
    private val source: C0_2,
    private val sink: ConfigHolder,
) {

    suspend fun run() {
        // Captured before the flow is built and handed to the initial collector below.
        val startTime = System.currentTimeMillis()
        val configFlow = H_2(b_2.I0(source), ConfigHolderStep(sink, null, 1))
        val initialCollector = InitialConfigCollector(sink, startTime, null)

        b_2.t(b_2.o0(initialCollector, configFlow))
    }
}
