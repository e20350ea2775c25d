/*
 * Holds the fields of a single log event as a value type: two millisecond times, an optional code,
 * compliance, network and experiment data, a source extension given as bytes or as JSON text, and
 * a timezone offset. Equality and hashing cover all nine fields, comparing the byte array by
 * content and the other objects with their own equals. Nothing is copied, so the stored array and
 * nested objects are shared with whoever built or reads the event.
 */
package app.logging.model;

import java.util.Arrays;

public final class LogEvent extends com.google.android.datatransport.cct.internal.LogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final com.google.android.datatransport.cct.internal.ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * Compared and hashed by content, but stored and returned as the same array, so changing its
     * bytes changes equality.
     */
    public final byte[] sourceExtension;
    /**
     * Kept separately from the byte form; the two are compared independently and neither is
     * derived from the other here.
     */
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final com.google.android.datatransport.cct.internal.NetworkConnectionInfo networkConnectionInfo;
    public final com.google.android.datatransport.cct.internal.ExperimentIds experimentIds;

    /**
     * Every reference argument may be null and is stored as given.
     */
    public LogEvent(
            long eventTimeMs,
            Integer eventCode,
            com.google.android.datatransport.cct.internal.ComplianceData complianceData,
            long eventUptimeMs,
            byte[] sourceExtension,
            String sourceExtensionJsonProto3,
            long timezoneOffsetSeconds,
            com.google.android.datatransport.cct.internal.NetworkConnectionInfo networkConnectionInfo,
            com.google.android.datatransport.cct.internal.ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof com.google.android.datatransport.cct.internal.LogEvent)) {
            return false;
        }
        com.google.android.datatransport.cct.internal.LogEvent that = (com.google.android.datatransport.cct.internal.LogEvent) other;
        // Long fields are compared exactly with ==, nullable objects are equal when both are null
        // or equals agrees, and the byte array goes through Arrays.equals, which treats two nulls
        // as equal.
        return ((this.eventTimeMs == ((LogEvent) that).eventTimeMs))
                && ((this.eventCode == null
                        ? ((LogEvent) that).eventCode == null
                        : this.eventCode.equals(((LogEvent) that).eventCode)))
                && ((this.complianceData == null
                        ? ((LogEvent) that).complianceData == null
                        : this.complianceData.equals(((LogEvent) that).complianceData)))
                && ((this.eventUptimeMs == ((LogEvent) that).eventUptimeMs))
                && ((Arrays.equals(this.sourceExtension,
                        ((that instanceof LogEvent) ? ((LogEvent) that).sourceExtension : ((LogEvent) that).sourceExtension))))
                && ((this.sourceExtensionJsonProto3 == null
                                ? ((LogEvent) that).sourceExtensionJsonProto3 == null
                                : this.sourceExtensionJsonProto3.equals(((LogEvent) that).sourceExtensionJsonProto3)))
                && ((this.timezoneOffsetSeconds == ((LogEvent) that).timezoneOffsetSeconds))
                && ((this.networkConnectionInfo == null
                                ? ((LogEvent) that).networkConnectionInfo == null
                                : this.networkConnectionInfo.equals(((LogEvent) that).networkConnectionInfo)))
                && ((this.experimentIds == null
                                ? ((LogEvent) that).experimentIds == null
                                : this.experimentIds.equals(((LogEvent) that).experimentIds)));
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the 64-bit value into 32 bits by XOR of the high and low halves, as Long.hashCode
        // does; 0x0000000100000001 folds to 0, so such times add nothing.
        h$ ^= (int) ((this.eventTimeMs >>> 32) ^ this.eventTimeMs);
        h$ *= 1000003;
        h$ ^= (this.eventCode == null) ? 0 : this.eventCode.hashCode();
        h$ *= 1000003;
        h$ ^= (this.complianceData == null) ? 0 : this.complianceData.hashCode();
        h$ *= 1000003;
        h$ ^= (int) ((this.eventUptimeMs >>> 32) ^ this.eventUptimeMs);
        h$ *= 1000003;
        // Content hash, so equal bytes in distinct arrays hash alike; a null array hashes to 0.
        h$ ^= Arrays.hashCode(this.sourceExtension);
        h$ *= 1000003;
        h$ ^= (this.sourceExtensionJsonProto3 == null) ? 0 : this.sourceExtensionJsonProto3.hashCode();
        h$ *= 1000003;
        // Folded the same way as the two time fields, so a negative offset still mixes in both
        // halves.
        h$ ^= (int) ((this.timezoneOffsetSeconds >>> 32) ^ this.timezoneOffsetSeconds);
        h$ *= 1000003;
        h$ ^= (this.networkConnectionInfo == null) ? 0 : this.networkConnectionInfo.hashCode();
        h$ *= 1000003;
        // Each field is mixed in a fixed order with multiplier 1000003, so reordering these steps
        // changes every hash value.
        h$ ^= (this.experimentIds == null) ? 0 : this.experimentIds.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Prints the byte array element by element through Arrays.toString; the nested objects
        // print through their own toString.
        return "LogEvent{"
                + "eventTimeMs=" + eventTimeMs + ", "
                + "eventCode=" + eventCode + ", "
                + "complianceData=" + complianceData + ", "
                + "eventUptimeMs=" + eventUptimeMs + ", "
                + "sourceExtension=" + Arrays.toString(sourceExtension) + ", "
                + "sourceExtensionJsonProto3=" + sourceExtensionJsonProto3 + ", "
                + "timezoneOffsetSeconds=" + timezoneOffsetSeconds + ", "
                + "networkConnectionInfo=" + networkConnectionInfo + ", "
                + "experimentIds=" + experimentIds
                + "}";
    }

    @Override
    public long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public Integer getEventCode() {
        return eventCode;
    }

    @Override
    public com.google.android.datatransport.cct.internal.ComplianceData getComplianceData() {
        return complianceData;
    }

    @Override
    public long getEventUptimeMs() {
        return eventUptimeMs;
    }

    @Override
    public byte[] getSourceExtension() {
        // Returns the stored array itself, not a copy.
        return sourceExtension;
    }

    @Override
    public String getSourceExtensionJsonProto3() {
        return sourceExtensionJsonProto3;
    }

    @Override
    public long getTimezoneOffsetSeconds() {
        return timezoneOffsetSeconds;
    }

    @Override
    public com.google.android.datatransport.cct.internal.NetworkConnectionInfo getNetworkConnectionInfo() {
        return networkConnectionInfo;
    }

    @Override
    public com.google.android.datatransport.cct.internal.ExperimentIds getExperimentIds() {
        return experimentIds;
    }

}
