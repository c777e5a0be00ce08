package com.welrovan.theme.store.livewallpaper.hypnoclock;

import com.welrovan.theme.store.livewallpaper.PictureWallpaperService;

import unnamed.LiveWallpaperStateFlows;

/** The hypnotic clock live wallpaper: its saved background. */
public class Clock2WallpaperService extends PictureWallpaperService {
    @Override
    public String key() {
        return LiveWallpaperStateFlows.KEY_HYPNOTIC_CLOCK;
    }
}
