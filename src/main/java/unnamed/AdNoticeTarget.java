package unnamed;

/**
 * What the ad network tells an ad notice (a message string) to.
 */
public interface AdNoticeTarget {
}
