package unnamed;

/**
 * A job that its owner completes with a value.
 */
public class CompletableJob extends AbstractJob {
}
