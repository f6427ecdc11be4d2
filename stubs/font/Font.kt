// Stand-in for Compose UI's Font (androidx.compose.ui.text.font), whose Android side no served
// jar has: a font that CompatUtils loads and synthesizes.
package font

interface Font
