package crashdata

import deviceinfo.DiskInfo
import deviceinfo.MemoryInfo

/**
 * The memory and storage that the device had, kept with a crash report.
 */
data class CrashMemoryData(
    val memory: MemoryInfo,
    val disk: DiskInfo,
)
