// Stand-in for an SDK object that holds the context that its broadcast receiver is registered on.
package collection

class ContextHolder(val context: Any)
