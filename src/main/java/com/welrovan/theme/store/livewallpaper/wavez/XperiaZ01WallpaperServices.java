package com.welrovan.theme.store.livewallpaper.wavez;

import com.welrovan.theme.store.livewallpaper.PictureWallpaperService;

import unnamed.LiveWallpaperStateFlows;

/** The first wave live wallpaper: its saved background. */
public class XperiaZ01WallpaperServices extends PictureWallpaperService {
    @Override
    public String key() {
        return LiveWallpaperStateFlows.KEY_XPERIA_Z01;
    }
}
