package com.zenroro.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenroro.launcher.DropTarget;
import com.zenroro.launcher.FolderInfo;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.heart.R;

import pl.droidsonroids.gif.i;

/**
 * The icon of a folder on the workspace, showing previews of its first items. A tap opens the
 * folder; an app dropped on it goes into the folder.
 */
public class FolderIcon extends FrameLayout implements DropTarget, View.OnClickListener {
    private final PreviewItemManager mPreviewItemManager = new PreviewItemManager(this);
    public Folder mFolder;
    public FolderInfo mInfo;
    /** The preview is drawn as a circle ("Circle" folder preview), not as a square. */
    public boolean mRoundCorner;
    /** The folder's name under its previews. */
    public TextView mFolderName;
    /** The theme's folder picture behind the previews (a galaxy page's style sets it). */
    private final PreviewBackground mBackground = new PreviewBackground(this);

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFolderName = new TextView(context);
        mFolderName.setGravity(Gravity.CENTER_HORIZONTAL);
        mFolderName.setSingleLine(true);
        mFolderName.setTextColor(context.getResources().getColor(R.color.workspaceTextColor, null));
        addView(mFolderName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The icon for the folder, with its folder ready to open. */
    public static FolderIcon fromXml(int resId, Launcher launcher, android.view.ViewGroup group, FolderInfo info) {
        FolderIcon icon = (FolderIcon) launcher.getLayoutInflater().inflate(resId, group, false);
        icon.mInfo = info;
        icon.setTag(info);
        icon.mRoundCorner = "Circle".equals(i.getStringCustomDefault(launcher, "pref_folder_preview", "Circle"));
        icon.setOnClickListener(icon);
        launcher.getDragController().addDropTarget(icon);
        Folder folder = Folder.fromXml(launcher);
        folder.mFolderIcon = icon;
        folder.bind(info);
        icon.mFolder = folder;
        icon.setTitle(info.title);
        return icon;
    }

    public PreviewItemManager getPreviewItemManager() {
        return mPreviewItemManager;
    }

    public Folder getFolder() {
        return mFolder;
    }

    public PreviewBackground getFolderBackground() {
        return mBackground;
    }

    /** Shows or hides the folder's name; a hidden name keeps its space. */
    public void setTextVisible(boolean visible) {
        mFolderName.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setTitle(CharSequence title) {
        mFolderName.setText(title);
        setContentDescription(title);
    }

    public void setBackgroundVisible(boolean visible) {
        if (getBackground() != null) {
            getBackground().setAlpha(visible ? 255 : 0);
        }
    }

    @Override
    public void onClick(View v) {
        mFolder.animateOpen();
    }

    @Override
    public boolean isDropEnabled() {
        return true;
    }

    @Override
    public boolean acceptDrop(DragObject d) {
        return mFolder.acceptDrop(d);
    }

    @Override
    public void onDrop(DragObject d) {
        mFolder.beginExternalDrag();
        mFolder.onDrop(d);
    }

    @Override
    public void onDragEnter(DragObject d) {
    }

    @Override
    public void onDragOver(DragObject d) {
    }

    @Override
    public void onDragExit(DragObject d) {
    }

    @Override
    public void prepareAccessibilityDrop() {
    }

    @Override
    public void getHitRectRelativeToDragLayer(android.graphics.Rect outRect) {
        getHitRect(outRect);
    }
}
