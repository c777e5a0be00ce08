package com.zenroro.launcher.model;

/**
 * The loading of the home screen's items; startLoading turns true once the first load began.
 */
public class LoaderTask {
    public static volatile boolean startLoading;
}
