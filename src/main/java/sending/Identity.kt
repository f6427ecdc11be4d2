package sending

/**
 * The ids that go with the sent events; adid is null while the advertising id is unknown.
 */
class Identity(val adid: String?)
