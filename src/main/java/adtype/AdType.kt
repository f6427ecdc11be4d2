package adtype

/**
 * An ad as a bidding network prices it: its details, whose source tells the price that the
 * source was bought at.
 */
interface AdType {
    fun getDetails(): Details?

    interface Details {
        fun getSource(): Source?
    }

    interface Source {
        /**
         * The source's price (CPM), when it has one.
         */
        fun getInfo(): Double?
    }
}
