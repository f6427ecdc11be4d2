package app.session

/**
 * The module's config from the SDK config stored now.
 */
internal class MappedBlock(
    private val manager: SdkConfigManager,
    private val mapper: ConfigMapper,
) : suspend (Unit) -> Any? {

    override suspend fun invoke(unit: Unit): Any? = mapper.map(manager.getStorage().load())
}
