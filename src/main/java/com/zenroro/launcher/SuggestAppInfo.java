package com.zenroro.launcher;

/**
 * An app suggested at the top of the drawer; infoType 101 marks a new install (corner bitmap),
 * 102 an update (update point).
 */
public class SuggestAppInfo extends AppInfo {
    public int infoType;
}
