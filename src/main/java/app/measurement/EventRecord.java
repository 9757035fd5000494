/*
 * Holds one event's name, origin and timestamp, plus an important flag and extraTime; only
 * processed can change after construction.
 */
package app.measurement;

public final class EventRecord {

    public final String name;

    public final String origin;

    public final long timestamp;

    /**
     * Starts false in both constructors.
     */
    public boolean processed;

    public final boolean important;

    public final long extraTime;

    /**
     * The short form records a not-important event with extraTime 0.
     */
    public EventRecord(long timestamp, String name, String origin) {
        this(name, origin, timestamp, false, 0L);
    }

    public EventRecord(String name, String origin, long timestamp, boolean important, long extraTime) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.processed = false;
        this.important = important;
        this.extraTime = extraTime;
    }
}
