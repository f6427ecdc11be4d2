package app.text

import richtext.Text

data class LinkText(val titleId: Int, val actionName: String) : Text() {
    override fun resolve(resourceProvider: ResourceProvider): String {
        val title = resourceProvider.getString(titleId)
        return "<a href=\"action://$actionName\">$title</a>"
    }

    override fun toString() = "Link(titleId=$titleId, actionName=$actionName)"
}
