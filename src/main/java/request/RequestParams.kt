package request

/**
 * Extra query parameters that a config request sends beside the app's id.
 */
class RequestParams(val params: Map<String, String>)
