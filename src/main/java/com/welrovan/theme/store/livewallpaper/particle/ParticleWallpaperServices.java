/*
 * Draws the picture saved under the particle key through the shared picture wallpaper.
 */
package com.welrovan.theme.store.livewallpaper.particle;

import com.welrovan.theme.store.livewallpaper.PictureWallpaperService;

import unnamed.LiveWallpaperStateFlows;

/** The particle live wallpaper: its saved background. */
public class ParticleWallpaperServices extends PictureWallpaperService {
    @Override
    public String key() {
        return LiveWallpaperStateFlows.KEY_PARTICLE;
    }
}
