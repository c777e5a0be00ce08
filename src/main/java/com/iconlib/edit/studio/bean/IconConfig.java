package com.iconlib.edit.studio.bean;

/**
 * An icon pack made in the icon editor, as saved in a theme folder's icon_configs.json.
 */
public class IconConfig {
    private String title;
    private Background background;
    private Logo logo;
    private Stroke stroke;
    private Shadow shadow;
    private int radius;
    private ColorInfo fill;

    public IconConfig() {
    }

    /** A new icon: its title, layers, corner radius and fill (the icon studio's start gives 30). */
    public IconConfig(String title, Background background, Logo logo, Stroke stroke, Shadow shadow, int radius, ColorInfo fill) {
        this.title = title;
        this.background = background;
        this.logo = logo;
        this.stroke = stroke;
        this.shadow = shadow;
        this.radius = radius;
        this.fill = fill;
    }

    public String getTitle() {
        return title;
    }

    public ColorInfo getFill() {
        return fill;
    }
}
