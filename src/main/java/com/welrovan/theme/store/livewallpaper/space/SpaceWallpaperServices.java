package com.welrovan.theme.store.livewallpaper.space;

import com.welrovan.theme.store.livewallpaper.PictureWallpaperService;

import unnamed.LiveWallpaperStateFlows;

/** The space live wallpaper: the background of its saved folder. */
public class SpaceWallpaperServices extends PictureWallpaperService {
    @Override
    public String key() {
        return LiveWallpaperStateFlows.KEY_SPACE;
    }
}
