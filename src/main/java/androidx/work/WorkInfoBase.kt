/*
 * Abstract base carrying an id, a work spec and a tag set.
 */
package androidx.work

import androidx.work.impl.model.WorkSpec
import java.util.UUID

abstract class WorkInfoBase(
    val id: UUID,
    val workSpec: WorkSpec,
    val tags: Set<String>
)
