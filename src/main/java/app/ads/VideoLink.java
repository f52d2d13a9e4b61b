package app.ads;

/** One entry of the video link list. */
public class VideoLink {
    /**
     * The entry's URL, as a string.
     */
    public String link;
}
