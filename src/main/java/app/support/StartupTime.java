/*
 * Holds three clock readings as one immutable value, compared, hashed and printed field by field.
 */
package app.support;

public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StartupTime) {
            StartupTime that = (StartupTime) o;
            return (this.epochMillis == that.epochMillis) && (this.elapsedRealtime == that.elapsedRealtime) &&
                    (this.uptimeMillis == that.uptimeMillis);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low halves. It is then mixed in by
        // multiplying by 1000003 and XORing, so equal values always hash alike and field order
        // affects the result.
        int hash = 1;
        hash *= 1000003;
        hash ^= (int) ((epochMillis >>> 32) ^ epochMillis);
        hash *= 1000003;
        hash ^= (int) ((elapsedRealtime >>> 32) ^ elapsedRealtime);
        hash *= 1000003;
        hash ^= (int) ((uptimeMillis >>> 32) ^ uptimeMillis);
        return hash;
    }

    @Override
    public String toString() {
        return "StartupTime{" + "epochMillis=" + epochMillis + ", elapsedRealtime=" + elapsedRealtime + ", " +
                "uptimeMillis=" + uptimeMillis + "}";
    }
}
