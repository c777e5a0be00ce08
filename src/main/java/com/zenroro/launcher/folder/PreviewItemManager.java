package com.zenroro.launcher.folder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zenroro.launcher.LauncherAppState;
import com.zenroro.launcher.ShortcutInfo;

import java.util.ArrayList;

/**
 * Lays out and draws the item previews of a folder icon: the icons of the items in the preview
 * (FolderIconPreviewVerifier), two by two by rank, inside the icon's background.
 */
public class PreviewItemManager {
    private final FolderIcon mIcon;
    private final FolderIconPreviewVerifier mVerifier;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF mRect = new RectF();
    /** How far the previews have moved between their closed and open places, 0 to 1. */
    private float mAnimationProgress;
    /** The previews whose move is running. */
    private final ArrayList<PreviewItemDrawingParams> mAnimatingItems = new ArrayList<>();

    public PreviewItemManager(FolderIcon icon) {
        mIcon = icon;
        mVerifier = new FolderIconPreviewVerifier(LauncherAppState.getInstance(icon.getContext()).getInvariantDeviceProfile());
    }

    /**
     * Draws the previews on a grid inset by 15% of the background: a cell per quarter, each icon
     * 80% of its cell, so that they stay inside a circle too.
     */
    public void draw(Canvas canvas) {
        RectF bounds = mIcon.getFolderBackground().mBounds;
        float cell = bounds.width() * 0.35f;
        float size = cell * 0.8f;
        for (ShortcutInfo item : mIcon.mInfo.contents) {
            if (item.iconBitmap == null || !mVerifier.isItemInPreview(0, item.rank)) {
                continue;
            }
            float left = bounds.left + bounds.width() * 0.15f + (item.rank % 2) * cell + (cell - size) / 2;
            float top = bounds.top + bounds.height() * 0.15f + (item.rank / 2) * cell + (cell - size) / 2;
            mRect.set(left, top, left + size, top + size);
            canvas.drawBitmap(item.iconBitmap, null, mRect, mPaint);
        }
    }

    /** Lays the previews out again after an item's icon changed, and redraws the folder icon. */
    public void recomputePreviewDrawingParamsFocuse() {
        mIcon.requestLayout();
        mIcon.invalidate();
    }

    public static void setAnimationProgress(PreviewItemManager manager, float progress) {
        manager.mAnimationProgress = progress;
    }

    public static ArrayList<PreviewItemDrawingParams> getAnimatingItems(PreviewItemManager manager) {
        return manager.mAnimatingItems;
    }

    public void onParamsChanged() {
        mIcon.invalidate();
    }
}
