// Stand-in for Compose UI's canvas, as the code hands it to a node's drawing.
package graphics

interface DrawCanvas
