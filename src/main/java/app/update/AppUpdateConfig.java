/*
 * Immutable value that pairs an update type code with a show count. The constructor passes
 * updateType to LogFormatter.checkParameter before storing it. equals compares both ints, and
 * hashCode combines IntEnums.ordinal of the type with the count, so equal objects hash alike.
 */
package app.update;

import text.TimeUtils;

import logging.LogFormatter;

import enums.IntEnums;

public final class AppUpdateConfig {

    public final int updateType;
    public final int updateShowCount;

    public AppUpdateConfig(int updateType, int updateShowCount) {
        LogFormatter.checkParameter(updateType, "updateType");
        this.updateType = updateType;
        this.updateShowCount = updateShowCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppUpdateConfig)) return false;
        AppUpdateConfig o = (AppUpdateConfig) other;
        if (this.updateType != o.updateType) return false;
        if (this.updateShowCount != o.updateShowCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = IntEnums.ordinal(this.updateType);
        // Uses the usual multiplier of 31: an ordinal of 2 and a count of 3 give 2 * 31 + 3 = 65.
        result = result * 31 + Integer.hashCode(this.updateShowCount);
        return result;
    }

    @Override
    public String toString() {
        // The type is shown through TimeUtils.nameOf rather than as its raw int.
        return TimeUtils.appendToString(new StringBuilder("AppUpdateConfig(updateType=")
                .append(TimeUtils.nameOf(this.updateType)).append(", updateShowCount="),
                this.updateShowCount, ")");
    }
}
