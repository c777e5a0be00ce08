/*
 * Reports a session's scope and whether that session is currently active.
 */
package unnamed;

public interface ActiveSession {
    SessionScope getScope();

    boolean isActive();
}
