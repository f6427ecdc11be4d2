// Stand-in for Compose UI's lambda that writes one font variation axis for Paint's
// fontVariationSettings ("'wght' 700.0"); density is kept for axes given in text units.
package lambdas

import font.VariationSettings

class IndexedLambda(val density: Float, val kind: Int) : (Any?) -> CharSequence {

    override fun invoke(setting: Any?): CharSequence {
        setting as VariationSettings.Setting
        return "'" + setting.axisName + "' " + setting.value
    }
}
