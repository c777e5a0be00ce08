package unnamed;

/**
 * One frame in the frame list: its name (a photo_frame_value entry) and its preview picture.
 */
public final class RahmenItem {
    public String name;
    public int previewResId;
}
