package consentlist

/**
 * A list row that opens and closes its details; [DropdownViewHolder.bind] shows them by it.
 */
interface ExpandableItem {
    var isExpanded: Boolean
}
