package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for WebRTC's video track; frames go to its sinks. */
public class VideoTrack extends MediaStreamTrack {
    public final List<VideoSink> sinks = new ArrayList<>();

    public VideoTrack(String id) {
        super(id, "video");
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }
}
