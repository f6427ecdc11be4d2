// Stand-in for the pipeline context of the HTTP client inside the Moloco SDK: [b] the request
// that the pipeline's steps work on.
package Me

open class e_2<TSubject : Any, TContext : Any>(@JvmField val b: TContext)
