package com.android.customization.model.iconpack;

/**
 * An icon pack the icon pack section offers: its name, and its preview as a drawable of this app
 * or as a picture to download (preview_url, kept under preview_name).
 */
public class IconPack2Option {
    public String name;
    public int drawableId;
    public String preview_url;
    public String preview_name;
}
