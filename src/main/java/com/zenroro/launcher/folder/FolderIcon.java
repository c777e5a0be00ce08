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
    /** The background behind the previews, in the settings' folder preview style. */
    private final PreviewBackground mBackground = new PreviewBackground(this);
    private boolean mBackgroundVisible = true;
    /** Held over the icon long enough, a drag opens the folder (FolderDragAlarmListener kind 2). */
    private final com.zenroro.launcher.Alarm mOpenAlarm = new com.zenroro.launcher.Alarm();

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
        icon.mRoundCorner = icon.mBackground.mRound;
        icon.setOnClickListener(icon);
        launcher.getDragController().addDropTarget(icon);
        Folder folder = Folder.fromXml(launcher);
        folder.mFolderIcon = icon;
        folder.bind(info);
        icon.mFolder = folder;
        icon.setTitle(info.title);
        icon.setTextVisible(launcher.getDeviceProfile().iconTextVisible);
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
        mBackgroundVisible = visible;
        invalidate();
    }

    /** The background, of the launcher's icon size below the top padding, and the previews on it; then the name. */
    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        if (mBackgroundVisible) {
            int size = Math.min(Launcher.getLauncher(getContext()).getDeviceProfile().iconSizePx,
                    Math.min(getWidth(), getHeight() - getPaddingTop() - mFolderName.getHeight()));
            mBackground.setBounds(0, getPaddingTop(), getWidth(), size);
            mBackground.drawBackground(canvas);
            mPreviewItemManager.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onClick(View v) {
        mFolder.animateOpen();
    }

    @Override
    public boolean isDropEnabled() {
        return true;
    }

    /** An app, while the folder is closed. */
    @Override
    public boolean acceptDrop(DragObject d) {
        return !mFolder.isOpen() && mFolder.acceptDrop(d);
    }

    @Override
    public void onDrop(DragObject d) {
        onDragExit(d);
        mFolder.beginExternalDrag();
        mFolder.onDrop(d);
    }

    /** An item it takes is held over it: its background grows, and after a while the folder opens. */
    @Override
    public void onDragEnter(DragObject d) {
        if (acceptDrop(d)) {
            mBackground.animateToAccept();
            mOpenAlarm.setOnAlarmListener(new FolderDragAlarmListener(this, 2));
            mOpenAlarm.setAlarm(800);
        }
    }

    @Override
    public void onDragOver(DragObject d) {
    }

    @Override
    public void onDragExit(DragObject d) {
        mOpenAlarm.cancelAlarm();
        mBackground.animateToRest();
    }

    @Override
    public void prepareAccessibilityDrop() {
    }

    @Override
    public void getHitRectRelativeToDragLayer(android.graphics.Rect outRect) {
        getHitRect(outRect);
    }
}
