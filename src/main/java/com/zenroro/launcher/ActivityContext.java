package com.zenroro.launcher;

/**
 * What views inside the launcher ask of the activity that hosts them.
 */
public interface ActivityContext {
}
