package com.iconlib.edit.studio.bean;

/**
 * An icon pack made in the icon editor, as saved in a theme folder's icon_configs.json.
 */
public class IconConfig {
    private String title;

    public String getTitle() {
        return title;
    }
}
