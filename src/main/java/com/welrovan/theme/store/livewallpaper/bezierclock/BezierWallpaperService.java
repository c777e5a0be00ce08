package com.welrovan.theme.store.livewallpaper.bezierclock;

import com.welrovan.theme.store.livewallpaper.PictureWallpaperService;

import unnamed.LiveWallpaperStateFlows;

/** The bezier clock live wallpaper: its saved background. */
public class BezierWallpaperService extends PictureWallpaperService {
    @Override
    public String key() {
        return LiveWallpaperStateFlows.KEY_BEZIER_CLOCK;
    }
}
