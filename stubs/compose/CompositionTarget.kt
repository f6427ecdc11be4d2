// Stand-in for Compose runtime's composition, as the code hands it around.
package compose

interface CompositionTarget
