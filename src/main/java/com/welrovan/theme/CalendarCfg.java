package com.welrovan.theme;

/**
 * Where and how a calendar theme draws the day and the week day over its calendar icon, read from
 * the theme folder's calendar_cfg.json.
 */
public class CalendarCfg {
    private Cfg day;
    private Cfg week;

    public Cfg getDay() {
        return day;
    }

    public void setDay(Cfg day) {
        this.day = day;
    }

    public Cfg getWeek() {
        return week;
    }

    public void setWeek(Cfg week) {
        this.week = week;
    }

    public static class Cfg {
        public final int textSize;
        public final int textColor;
        public final String font;
        public final boolean centerX;
        public final boolean centerY;
        public final float x;
        public final float y;

        public Cfg(int textSize, int textColor, String font, boolean centerX, boolean centerY, float x, float y) {
            this.textSize = textSize;
            this.textColor = textColor;
            this.font = font;
            this.centerX = centerX;
            this.centerY = centerY;
            this.x = x;
            this.y = y;
        }
    }
}
