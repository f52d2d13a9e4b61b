package org.webrtc;

/** Stand-in for WebRTC's stats report: an id, a type, a time and named values. */
public class StatsReport {
    public static class Value {
        public final String name;
        public final String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final String id;
    public final String type;
    public final double timestamp;
    public final Value[] values;

    public StatsReport(String id, String type, double timestamp, Value[] values) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.values = values;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[id: " + id + ", type: " + type + ", timestamp: " + timestamp + ", values: ");
        for (Value value : values) {
            builder.append(value.name).append(": ").append(value.value).append(", ");
        }
        return builder.append("]").toString();
    }
}
