package unnamed;

/** The colours a colour option previews in its tile. */
public interface ColorPreviewInfo {
}
