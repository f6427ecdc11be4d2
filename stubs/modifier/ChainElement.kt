// Stand-in for Compose UI's Modifier.Element: one element of a modifier chain.
package modifier

interface ChainElement
