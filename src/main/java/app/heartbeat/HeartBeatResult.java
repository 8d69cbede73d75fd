/*
 * Holds one user agent together with the list of dates recorded for it. Equality and hashing use
 * both fields, and a null user agent is rejected. HeartBeatTask builds its payload from these.
 */
package app.heartbeat;

import java.util.ArrayList;

public final class HeartBeatResult
{
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(final String userAgent, final ArrayList usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof HeartBeatResult && this.userAgent.equals(((HeartBeatResult)o).userAgent) && this.usedDates.equals(((HeartBeatResult)o).usedDates));
    }

    @Override
    public final int hashCode() {
        // 0xF4243 equals 1000003. The agent hash is XORed with that constant, then multiplied by
        // it with int overflow wrapping, and finally the dates hash is XORed in.
        return (this.userAgent.hashCode() ^ 0xF4243) * 1000003 ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("HeartBeatResult{userAgent=");
        sb.append(this.userAgent);
        sb.append(", usedDates=");
        sb.append(this.usedDates);
        sb.append("}");
        return sb.toString();
    }
}
