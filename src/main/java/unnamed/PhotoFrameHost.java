package unnamed;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.midelor.photoframe.SelectPhotoHideActivity;
import com.zenroro.launcher.heart.R;
import com.zenroro.launcher.widget.PhotoFrameWrapView;

/**
 * Holds a photo frame widget on the home screen: its widget id and its frame view, which shows
 * the photo last cropped into the frame (the widget's saved slot). A tap on the empty frame picks
 * a photo; on a photo it opens the frame's menu (another frame, another photo, lay out anew).
 */
public class PhotoFrameHost extends FrameLayout implements View.OnClickListener {
    /** The frame style the frames are shown in. */
    public static int frameStyle;
    public int widgetId;
    public PhotoFrameWrapView frameView;
    private final ImageView mPhoto;
    /** A crop screen saved a photo: the frame shows its slot again. */
    private final BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    public PhotoFrameHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameView = new PhotoFrameWrapView(context, null);
        mPhoto = new ImageView(context);
        frameView.addView(mPhoto);
        addView(frameView);
        setOnClickListener(this);
    }

    /** The widget's id; a new widget's slot starts with the first frame and no photo. */
    public void setWidgetId(int id) {
        widgetId = id;
        ModeDispatcher slots = new ModeDispatcher(getContext(), 15);
        if (slots.loadSlot(id) == null) {
            PhotoFrameEntry entry = new PhotoFrameEntry();
            entry.slot = id;
            entry.fileName = getResources().getStringArray(R.array.photo_frame_value)[0];
            slots.saveSlot(entry);
        }
        update();
    }

    private PhotoFrameEntry loadSlot() {
        return new ModeDispatcher(getContext(), 15).loadSlot(widgetId);
    }

    private void update() {
        PhotoFrameEntry entry = loadSlot();
        Bitmap photo = entry == null || entry.items.isEmpty() ? null : BitmapFactory.decodeFile((String) entry.items.get(0));
        if (photo != null) {
            mPhoto.setImageBitmap(photo);
        } else {
            mPhoto.setImageResource(R.drawable.photo_frame_placeholder);
        }
    }

    @Override
    public void onClick(View v) {
        PhotoFrameEntry entry = loadSlot();
        if (entry == null || entry.items.isEmpty()) {
            getContext().startActivity(new Intent(getContext(), SelectPhotoHideActivity.class).putExtra("widget_id", widgetId));
            return;
        }
        PhotoFrameItem item = new PhotoFrameItem();
        item.imageUri = entry.uri;
        item.imagePath = entry.sourceFile;
        item.widgetId = widgetId;
        new AlertDialog.Builder(getContext()).setItems(R.array.photo_frame_menu,
                new DialogClickListener2(1, new ObjectPair(getContext(), this), item)).show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ContextCompat.registerReceiver(getContext(), mUpdateReceiver,
                new IntentFilter("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(mUpdateReceiver);
    }
}
