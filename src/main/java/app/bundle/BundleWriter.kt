package app.bundle

import android.os.Bundle
import holder.ValueHolder
import report.ReportItem

abstract class BundleWriter<T>(@JvmField val target: Any?) {

    /** 매처가 없거나 매처가 판정하지 못했을 때 반환할 기본값 */
    abstract fun defaultResult(): Boolean

    constructor(bundle: android.os.Bundle) : this(bundle as Any?)
    constructor(holder: ValueHolder) : this(holder as Any?)

    /**
     * target(SequenceMatcher)으로 입력을 검사.
     * - target이 null이면 defaultResult() 반환
     * - 매처 결과 0 -> true, 1 -> false, 그 외 -> defaultResult()
     */
    fun matchAt(startIndex: Int, input: CharSequence?): Boolean {
        // startIndex equal to input.length is allowed and leaves an empty tail. Bad arguments
        // throw even when no matcher is set.
        if (input == null || startIndex < 0 || input.length - startIndex < 0) {
            throw IllegalArgumentException()
        }

        // A non-null target that is not a SequenceMatcher throws ClassCastException.
        val h = target as SequenceMatcher? ?: return defaultResult()
        return when (h.check(startIndex, input)) {
            0 -> true
            1 -> false
            else -> defaultResult()
        }
    }

    /** count가 양수인 항목이 하나라도 있으면 count가 양수인 항목만 남긴다 */
    fun filterValid(data: List<*>?): ArrayList<ReportItem> {
        var hasPositive = false
        // sortedByDescending consumes the whole sequence, so hasPositive is final before the loop.
        // Null counts sort as 0. Example: counts 0, 3, null, 5 give 5, 3, but counts 0, null keep
        // both.
        val items = data
            ?.asSequence()
            ?.mapNotNull { it as? ReportItem }
            ?.onEach { if ((it.count() ?: 0) > 0) hasPositive = true }
            ?.sortedByDescending { it.count() ?: 0 }
            ?.toList()
        val result = ArrayList<ReportItem>()
        for (item in items ?: emptyList()) {
            if (hasPositive) {
                val code = item.count()
                if (code == null || code <= 0) {
                    continue
                }
            }
            result.add(item)
        }
        return result
    }

    /** 하위 클래스에서 재설정(초기화) */
    abstract fun reset()

    /** 하위 클래스에서 플래그 적용 */
    abstract fun setFlag(flag: Boolean)

    /** 하위 클래스에서 키 처리 */
    abstract fun onKey(key: String)

    /** 누적된 값을 완료(커밋)한 뒤 결과 반환 */
    abstract fun finish(): T

    /** 숫자를 대상에 기록하고 finish() 반환 */
    fun putInt2(value: Int, key: String): T {
        val bundle = target as android.os.Bundle
        bundle.putInt(key, value)
        return finish()
    }

    /** 임의의 값을 문자열로 저장하고 finish() 반환 */
    fun putString2(value: Any?, name: String): T {
        val b = target as android.os.Bundle
        // A null value is stored as the string "null".
        b.putString(name, value.toString())
        return finish()
    }

    /** 맵의 모든 항목을 문자열로 저장 */
    fun putAll(f: Map<String, Any?>) {
        // finish() runs once per entry, and its results are dropped.
        f.forEach {
            putString2(it.value, it.key)
        }
    }

    companion object {
        /** 리스트 안에 count가 있는 항목이 하나라도 있으면 2, 없으면 1 */
        @JvmStatic
        fun pickStatus(list: ArrayList<ReportItem>): Int {
            // A count of 0 or below still gives 2.
            val hasOne = list.any { it.count() != null }
            return if (hasOne) 2 else 1
        }
    }
}
