package browser

import androidx.annotation.IntDef

/**
 * Why a page failed: DEF a page or network error, UNK an unknown one, S5 a server error (HTTP
 * 5xx), AIR no app could open a link.
 */
object ErrorTypes {
    const val DEF = 0
    const val UNK = 1
    const val S5 = 2
    const val AIR = 3
}

@IntDef(ErrorTypes.DEF, ErrorTypes.UNK, ErrorTypes.S5, ErrorTypes.AIR)
@Retention(AnnotationRetention.SOURCE)
annotation class ErrorType
