/*
 * Lets the user rename a launcher icon and replace its picture, then broadcasts the result. The
 * launch intent supplies the id, the title, the current and original bitmaps, the component and
 * two flags. The template grid, the icon-pack dialog, the photo picker and the crop activity each
 * change the preview in appIcon. Meanwhile tempBitmap holds the plain base picture, tempIconBase
 * the white-plated version, and isReset whether the original was restored. Static helpers expose
 * this private state to the adapter and listeners in the package. Pressing OK reads the bitmap
 * currently shown in appIcon, not the icon field, and sends it with the edited title.
 */
package com.zenroro.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.midelor.ToolbarActivity;
import com.zenroro.launcher.compat.UserHandleCompat;
import com.zenroro.launcher.graphics.LauncherIcons;
import com.zenroro.launcher.heart.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.CallbackDispatcher;
import unnamed.CheckBoxListener;
import unnamed.CheckedChangeListener;
import unnamed.MiscUtils;

public class EditInfoActivity extends ToolbarActivity implements View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private EditText editIconName;
    private ImageView appIcon;
    private Button editCancel;
    private Button editOK;
    private RecyclerView TemplateList;
    private TemplateListAdapter mTemplateListAdapter;
    private CheckBox mCheckBox;
    private CheckBox mAddIconBase;
    private InputMethodManager mInputMethodManager;
    /**
     * Base picture that templates and the white plate are drawn from; selectTemplate overwrites it
     * with tempIconBase or tempBitmap before masking, and applyIconBase refreshes it from the
     * preview.
     */
    private Bitmap icon;
    /**
     * Picture restored by grid cell 0. When it is null but a shortcut icon resource exists,
     * restoreOriginIcon builds it from that resource on demand; OK sends it while a reset is in
     * effect.
     */
    private Bitmap originIcon;
    private long id;
    private String title;
    private ComponentName mComponentName;
    /**
     * Drawable ids of the grid cells in display order, filled once in onCreate and shared with the
     * adapter through getDatas.
     */
    private final ArrayList<Integer> mDatas = new ArrayList<>();
    private boolean isWorkspace = false;
    private Intent.ShortcutIconResource mShortcutIconResource;
    /**
     * Path of the PNG that a crop result is copied into; startCrop sets it, so
     * changeIconResultSecond depends on startCrop having run first.
     */
    private String tempFile;
    /**
     * Last unplated base picture: set from the launch icon, from the original on restore, and from
     * each crop or icon-pack result; applyIconBase(false) shows it again.
     */
    private Bitmap tempBitmap;
    /**
     * White-plated copy built by applyIconBase, used as the template base only while isAddIconBase
     * is true.
     */
    Bitmap tempIconBase;
    private boolean isShortcut;
    private boolean isApplyInDrawer = false;
    /**
     * True after restoreOriginIcon and cleared by every grid tap and every new picture; OK uses it
     * to choose between the shown bitmap and originIcon.
     */
    private boolean isReset = false;
    boolean isAddIconBase = false;

    /**
     * Grid index of the applied template, or -1 when none is applied; the adapter shows the apply
     * marker only at this index.
     */
    private int mSelectPosition = -1;
    /**
     * Tint per grid row, read at index position / 4. With 42 entries the last row (positions 40
     * and 41) reads index 10, the final element of these 11.
     */
    final int colors[] = new int[]{-8223502, -10968978, -5719222, -25342, -2664618, -2659506,
            -8953887, -12954431, -10968978, -8223502, -10968978};
    /**
     * Returning false from onCreateActionMode stops the selection action mode from starting, so
     * the name field shows no copy/paste toolbar.
     */
    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    };

    /**
     * Packs every argument as an extra under the keys onCreate reads. FLAG_ACTIVITY_NEW_TASK is
     * required because context need not be an Activity.
     */
    public static void startActivity(Context context, long id, String title, Bitmap icon, Bitmap originIcon, ComponentName componentName,
                                     boolean isWorkspace, Intent.ShortcutIconResource shortcutIconResource, boolean isShortcut) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra("icon_id", id);
        intent.putExtra("icon_title", title);
        intent.putExtra("icon_bitmap", icon);
        intent.putExtra("origin_bitmap", originIcon);
        intent.putExtra("icon_resource", shortcutIconResource);
        intent.putExtra("component_name", componentName);
        intent.putExtra("launcher_state", isWorkspace);
        intent.putExtra("is_shortcut", isShortcut);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_info_act);
        editIconName = (EditText) findViewById(R.id.edit_icon_name);
        appIcon = (ImageView) findViewById(R.id.info_icon);
        editCancel = (Button) findViewById(R.id.edit_cancel);
        editOK = (Button) findViewById(R.id.edit_ok);
        mCheckBox = (CheckBox) findViewById(R.id.checkbox);
        mAddIconBase = (CheckBox) findViewById(R.id.checkbox2);
        View bottomContent = findViewById(R.id.bottom_content);
        // Added to getBottomPaddingViews() only when the layout actually contains this view.
        if (bottomContent != null)
            getBottomPaddingViews().add(bottomContent);
        TemplateList = (RecyclerView) findViewById(R.id.template_list);
        // Four columns, so every four consecutive entries form one row and share a tint colour.
        TemplateList.setLayoutManager(new GridLayoutManager(this, 4));
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Intent intent = getIntent();
        // -1 marks a launch without an id; the value is only echoed back in the OK broadcast.
        id = intent.getLongExtra("icon_id", -1L);
        icon = intent.getParcelableExtra("icon_bitmap");
        originIcon = intent.getParcelableExtra("origin_bitmap");
        title = intent.getStringExtra("icon_title");
        mComponentName = intent.getParcelableExtra("component_name");
        PackageManager pm = getPackageManager();
        try {
            if (mComponentName != null) {
                ApplicationInfo info = pm.getApplicationInfo(
                        mComponentName.getPackageName(),
                        PackageManager.GET_META_DATA);
                pm.getApplicationLabel(info).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        isWorkspace = intent.getBooleanExtra("launcher_state", false);
        mShortcutIconResource = intent.getParcelableExtra("icon_resource");
        isShortcut = intent.getBooleanExtra("is_shortcut", false);
        // The launch icon is both the first preview and the first base for templates and for the
        // plate.
        appIcon.setImageBitmap(tempBitmap = icon);
        editIconName.setText(title);
        // The extra checkbox appears only for non-shortcut items launched from the workspace. When
        // it is hidden, the icon-base checkbox gets fresh wrap-content params with no right
        // margin.
        if (!isWorkspace || isShortcut) {
            mCheckBox.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.rightMargin = 0;
            mAddIconBase.setLayoutParams(params);
        } else {
            mCheckBox.setVisibility(View.VISIBLE);
        }
        // Order matters: index 0 restores the original and 1 to 39 are masks. The adapter
        // addresses the last two (icon pack, own picture) as size()-2 and size()-1, so new masks
        // must go before icon_pack.
        mDatas.add(R.drawable.template_0);
        mDatas.add(R.drawable.edit_info_1);
        mDatas.add(R.drawable.edit_info_2);
        mDatas.add(R.drawable.edit_info_3);
        mDatas.add(R.drawable.edit_info_4);
        mDatas.add(R.drawable.edit_info_5);
        mDatas.add(R.drawable.edit_info_6);
        mDatas.add(R.drawable.edit_info_7);
        mDatas.add(R.drawable.edit_info_8);
        mDatas.add(R.drawable.edit_info_9);
        mDatas.add(R.drawable.edit_info_10);
        mDatas.add(R.drawable.edit_info_11);
        mDatas.add(R.drawable.edit_info_12);
        mDatas.add(R.drawable.edit_info_13);
        mDatas.add(R.drawable.edit_info_14);
        mDatas.add(R.drawable.edit_info_15);
        mDatas.add(R.drawable.edit_info_16);
        mDatas.add(R.drawable.edit_info_17);
        mDatas.add(R.drawable.edit_info_18);
        mDatas.add(R.drawable.edit_info_19);
        mDatas.add(R.drawable.edit_info_20);
        mDatas.add(R.drawable.edit_info_21);
        mDatas.add(R.drawable.edit_info_22);
        mDatas.add(R.drawable.edit_info_23);
        mDatas.add(R.drawable.edit_info_24);
        mDatas.add(R.drawable.edit_info_25);
        mDatas.add(R.drawable.edit_info_26);
        mDatas.add(R.drawable.edit_info_27);
        mDatas.add(R.drawable.edit_info_28);
        mDatas.add(R.drawable.edit_info_29);
        mDatas.add(R.drawable.edit_info_30);
        mDatas.add(R.drawable.edit_info_31);
        mDatas.add(R.drawable.edit_info_32);
        mDatas.add(R.drawable.edit_info_33);
        mDatas.add(R.drawable.edit_info_34);
        mDatas.add(R.drawable.edit_info_35);
        mDatas.add(R.drawable.edit_info_36);
        mDatas.add(R.drawable.edit_info_37);
        mDatas.add(R.drawable.edit_info_38);
        mDatas.add(R.drawable.edit_info_39);
        mDatas.add(R.drawable.icon_pack);
        mDatas.add(R.drawable.select_pic);
        mTemplateListAdapter = new TemplateListAdapter(this);
        TemplateList.setAdapter(mTemplateListAdapter);
        // The adapter's onClick takes the activity from this listener, so it must be set for any
        // tap to work.
        mTemplateListAdapter.setOnItemClickListener(new TemplateItemClickListener(this));

        mCheckBox.setOnCheckedChangeListener(new CheckBoxListener(this, 0));
        editCancel.setOnClickListener(this);
        editOK.setOnClickListener(this);
        mAddIconBase.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        editIconName.setOnFocusChangeListener(this);
        editIconName.setSelectAllOnFocus(true);
        editIconName.setOnEditorActionListener(this);
        editIconName.setCustomSelectionActionModeCallback(mActionModeCallback);
        // Turns suggestions off and capitalises each word, keeping whatever input flags the layout
        // already set.
        editIconName.setInputType(editIconName.getInputType()
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        editIconName.setFocusableInTouchMode(true);
        // Registered here because result launchers must be registered before the activity reaches
        // STARTED; both the permission callback and the last grid cell launch it.
        imagePick = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new CallbackDispatcher(this, 2));
    }

    public ActivityResultLauncher<PickVisualMediaRequest> imagePick;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) {
                if (imageReturnedIntent != null) {
                    Uri uri = imageReturnedIntent.getData();
                    Bitmap bitmap = null;
                    try {
                        Bundle bundle = imageReturnedIntent.getExtras();
                        // A crop activity honouring return-data puts its bitmap under the data
                        // extra; otherwise bitmap stays null and the uri path is taken instead.
                        Object o = bundle != null ? bundle.get("data") : null;
                        if (o instanceof Bitmap) {
                            bitmap = (Bitmap) o;
                        }
                        changeIconResultSecond(uri, bitmap);

                    } catch (Exception e) {
                    }
                }
            } else if (requestCode == 17) {
                if (imageReturnedIntent != null) {
                    // The icon-pack activity returns the icon as encoded bytes. If the extra is
                    // absent, bytes.length throws and the catch skips every state change below.
                    byte[] bytes = imageReturnedIntent.getByteArrayExtra("package_icon");
                    try {
                        icon = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        tempBitmap = icon;
                        appIcon.setImageBitmap(icon);
                        // A fresh picture replaces both the plated and the restored state, so both
                        // flags drop and the plate checkbox is unticked.
                        isAddIconBase = false;
                        isReset = false;
                        if (mAddIconBase.isChecked())
                            mAddIconBase.setChecked(false);
                    } catch (Exception e) {

                    }
                }
            }
        } else {
            // When the crop is cancelled or fails, the picked image is still applied, uncropped,
            // from tempUri.
            if (requestCode == 16) {
                if (tempUri != null) {
                    try {
                        changeIconResultSecond(tempUri, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    /**
     * The only place isApplyInDrawer changes; its value travels in the OK broadcast.
     */
    public static void setApplyInDrawer(EditInfoActivity editInfoActivity, boolean z) {
        editInfoActivity.isApplyInDrawer = z;
    }


    /**
     * Masks the current base picture with template pos and shows the result. The masked bitmap
     * goes only into appIcon, which OK later reads, while icon keeps the unmasked base.
     */
    public static void selectTemplate(EditInfoActivity editInfoActivity, int pos) {
        Bitmap tempBitmap;
        if (editInfoActivity.isAddIconBase) {
            tempBitmap = editInfoActivity.tempIconBase;
        } else {
            tempBitmap = editInfoActivity.tempBitmap;
        }
        editInfoActivity.icon = tempBitmap;
        int mLastPosition = editInfoActivity.mSelectPosition;
        editInfoActivity.mSelectPosition = pos;
        // Refreshes both the old and the new cell so the apply marker moves; tapping the same cell
        // again refreshes nothing.
        if (editInfoActivity.mTemplateListAdapter != null && mLastPosition != pos) {
            editInfoActivity.mTemplateListAdapter.notifyItemChanged(mLastPosition);
            editInfoActivity.mTemplateListAdapter.notifyItemChanged(editInfoActivity.mSelectPosition);
        }
        Bitmap sourceBitmap = BitmapFactory.decodeResource(editInfoActivity.getResources(), (Integer) editInfoActivity.mDatas.get(pos));
        int dimen = 366;
        // When the first returned value is above zero, the second replaces the default 1.2 scale.
        float[] IosRuleAndScaleIcon = com.zenroro.launcher.Utilities.isIOSRuleAndScaleIcon(editInfoActivity.icon, dimen);
        float scaleValue = 1.2f;
        if (IosRuleAndScaleIcon[0] > 0.0f) {
            scaleValue = IosRuleAndScaleIcon[1];
        }

        Rect rect = new Rect(0, 0, editInfoActivity.icon.getWidth(), editInfoActivity.icon.getHeight());

        BitmapDrawable bitmapiconDrawable = new BitmapDrawable(editInfoActivity.icon);
        bitmapiconDrawable.setBounds(rect);
        Bitmap newBm = Bitmap.createBitmap(editInfoActivity.icon.getWidth(), editInfoActivity.icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBm);
        canvas.save();
        // Scaling about the centre enlarges the picture evenly: a 100-pixel icon at 1.2 covers 120
        // pixels, so 10 are clipped from each edge.
        canvas.scale(scaleValue, scaleValue, rect.width() / 2, rect.height() / 2);
        bitmapiconDrawable.draw(canvas);
        canvas.restore();

        BitmapDrawable drawable = new BitmapDrawable(editInfoActivity.getResources(), sourceBitmap);
        // The template is stretched to the icon's own size. DST_IN then keeps the already drawn
        // pixels only where the template is opaque, weighted by its alpha.
        drawable.setBounds(rect);
        drawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        drawable.draw(canvas);
        Bitmap icon = LauncherIcons.createBadgedIconBitmap(new BitmapDrawable(newBm), UserHandleCompat.myUserHandle().getUser(), editInfoActivity.getApplicationContext(), 23);
        editInfoActivity.appIcon.setImageBitmap(icon);
    }

    public static void clearSelectPosition(EditInfoActivity editInfoActivity) {
        editInfoActivity.mSelectPosition = -1;
    }

    /**
     * Sets isReset, unticks the plate box and makes originIcon the new base; the name field gets
     * the app label back with the cursor at its end. If there is neither an originIcon nor a
     * shortcut resource, the preview and the name stay as they are.
     */
    public static void restoreOriginIcon(EditInfoActivity editInfoActivity) {
        editInfoActivity.isReset = true;
        if (editInfoActivity.mAddIconBase.isChecked()) {
            editInfoActivity.mAddIconBase.setChecked(false);
        }
        try {
            if (editInfoActivity.mShortcutIconResource != null && editInfoActivity.originIcon == null) {
                editInfoActivity.originIcon = LauncherIcons.createIconBitmap(editInfoActivity.mShortcutIconResource, editInfoActivity);
            }
            if (editInfoActivity.originIcon != null) {
                editInfoActivity.appIcon.setImageBitmap(editInfoActivity.originIcon);
                editInfoActivity.tempBitmap = editInfoActivity.originIcon;
                if (editInfoActivity.mComponentName != null) {
                    PackageManager pm = editInfoActivity.getPackageManager();
                    PackageInfo info = pm.getPackageInfo(editInfoActivity.mComponentName.getPackageName(), 0);
                    editInfoActivity.editIconName.setText(info.applicationInfo.loadLabel(pm));
                    editInfoActivity.editIconName.setSelection(info.applicationInfo.loadLabel(pm).length());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static ArrayList getDatas(EditInfoActivity editInfoActivity) {
        return editInfoActivity.mDatas;
    }

    public static int getSelectPosition(EditInfoActivity editInfoActivity) {
        return editInfoActivity.mSelectPosition;
    }

    /**
     * With z true, the currently shown picture, including any template mask, is drawn at 80% on an
     * opaque white square of the same size. With z false, tempBitmap is shown, dropping both plate
     * and mask.
     */
    public static void applyIconBase(EditInfoActivity editInfoActivity, boolean z) {
        editInfoActivity.isAddIconBase = z;
        if (z) {
            Drawable drawable = editInfoActivity.appIcon.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                editInfoActivity.icon = ((BitmapDrawable) editInfoActivity.appIcon.getDrawable()).getBitmap();
            } else if (drawable instanceof StateListDrawable) {
                editInfoActivity.icon = ((BitmapDrawable) ((StateListDrawable) drawable).getCurrent()).getBitmap();
            }
            float scale = 0.8f;
            int newWidth = editInfoActivity.icon.getWidth();
            int newHeight = editInfoActivity.icon.getHeight();
            Bitmap bitmapOrg = Bitmap.createBitmap(editInfoActivity.icon.getWidth(), editInfoActivity.icon.getHeight(), editInfoActivity.icon.getConfig());
            bitmapOrg = Bitmap.createBitmap(newWidth, newHeight, editInfoActivity.icon.getConfig());
            // -1 is opaque white in ARGB and forms the plate; the zero-alpha drawARGB below leaves
            // it unchanged.
            bitmapOrg.eraseColor(-1);
            Paint paint = new Paint();
            paint.setColor(0xFF424242);
            paint.setAntiAlias(true);
            Canvas canvas = new Canvas(bitmapOrg);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                    | Paint.FILTER_BITMAP_FLAG));
            canvas.drawARGB(0, 0, 0, 0);
            canvas.save();
            // Centring offset: for a 100-pixel bitmap, 80 < 100 gives (100 - 80) / 2 = 10, so the
            // icon covers 10 to 90. The same width-based offset is reused vertically.
            float paddingX = (int) ((bitmapOrg.getWidth() * scale < editInfoActivity.icon.getWidth()) ? ((1.0F * (bitmapOrg.getWidth() - bitmapOrg.getWidth() * scale)) / 2) : 1.0F);
            float paddingY = paddingX;
            canvas.translate(paddingX, paddingY);
            canvas.scale(scale, scale);
            canvas.drawBitmap(editInfoActivity.icon, 0, 0, paint);
            canvas.restore();
            editInfoActivity.appIcon.setImageBitmap(bitmapOrg);
            // selectTemplate masks this plated copy while isAddIconBase is true.
            editInfoActivity.tempIconBase = bitmapOrg;
            canvas.setBitmap(null);
        } else {
            editInfoActivity.appIcon.setImageBitmap(editInfoActivity.tempBitmap);
        }
    }

    public static ComponentName getComponentName(EditInfoActivity editInfoActivity) {
        return editInfoActivity.mComponentName;
    }

    public static TemplateListAdapter getTemplateListAdapter(EditInfoActivity editInfoActivity) {
        return editInfoActivity.mTemplateListAdapter;
    }

    public static void clearReset(EditInfoActivity editInfoActivity) {
        editInfoActivity.isReset = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 with the first result granted (0) opens the image-only photo picker; a
        // denial does nothing.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == 0) {
                ActivityResultLauncher<PickVisualMediaRequest> pickImage = this.imagePick;
                PickVisualMediaRequest.Builder builder = new PickVisualMediaRequest.Builder();
                ActivityResultContracts.PickVisualMedia.VisualMediaType imageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                builder.setMediaType(imageOnly);
                pickImage.launch(builder.build());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_cancel) {
            finish();
        } else if (v.getId() == R.id.edit_ok) {
            // The result leaves as a broadcast limited to this app's package rather than through
            // setResult.
            Intent intent = new Intent();
            intent.putExtra("icon_id", id);
            intent.putExtra("icon_title", editIconName.getText().toString().trim());
            // Sends the shown bitmap unless the original was restored. After a reset it still
            // sends the shown bitmap when ChangeIconPreference holds a value for this component;
            // otherwise it sends originIcon, which may be null.
            if (!isReset || (mComponentName != null && ChangeIconPreference.getInstance(this).getValue(mComponentName.getPackageName(), mComponentName.getClassName()) != null)) {
                Bitmap bitmap = null;
                Drawable drawable = appIcon.getDrawable();
                // The preview may be a plain bitmap or a state list whose current item is a
                // bitmap; any other drawable sends a null bitmap.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) appIcon.getDrawable()).getBitmap();
                } else if (drawable instanceof StateListDrawable) {
                    bitmap = ((BitmapDrawable) ((StateListDrawable) drawable).getCurrent()).getBitmap();
                }
                intent.putExtra("icon_bitmap", bitmap);
            } else {
                intent.putExtra("icon_bitmap", originIcon);
            }
            // Besides the launch keys, the broadcast carries isApplyInDrawer and isReset so the
            // receiver can tell an apply-to-drawer or a restore apart.
            intent.putExtra("component_name", mComponentName).putExtra("isApplyInDrawer", isApplyInDrawer)
                    .putExtra("isReset", isReset).putExtra("is_shortcut", isShortcut)
                    .setAction("com.zenroro.launcher.heart_editinfo_action").setPackage("com.zenroro.launcher.heart")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendBroadcast(intent);
            finish();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Toggles the soft keyboard when the name field gains focus; onEditorAction hides it
            // again on Done.
            mInputMethodManager.toggleSoftInput(0, 2);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the Done action is consumed; other actions return false and get the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.mInputMethodManager.hideSoftInputFromWindow(this.editIconName.getWindowToken(), 0);
            handled = true;
        }
        return handled;
    }

    /**
     * Turns a crop result into the new base picture by one of three paths. A bitmap from the
     * result is saved to tempFile and used as is. Otherwise the uri bytes are copied to tempFile,
     * decoded and centre-cropped, with a sampled decode of the uri path as fallback, then passed
     * through Utilities.createIconBitmap. Failing both, tempFile itself is decoded. A null outcome
     * shows the invalid-file toast and keeps the current icon.
     */
    private void changeIconResultSecond(Uri uri, Bitmap bitmap) {
        if (bitmap != null) {
            try {
                File file = new File(tempFile);
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                // A failure inside this write is ignored and the bitmap is still used; only errors
                // while creating the file above set it to null.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                }
            } catch (Exception e) {
                bitmap = null;
            }
        } else if (uri != null) {
            int size = (int) getResources().getDimension(R.dimen.app_icon_size);
            try {
                File file = new File(tempFile);
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                if (bitmap == null) {
                    try (InputStream is = getContentResolver().openInputStream(uri);
                         FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buffer = new byte[4096];
                        int len;
                        // Copies in 4 KB chunks until read returns no more bytes.
                        while ((len = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                    }
                    bitmap = BitmapFactory.decodeFile(tempFile);
                    // Center-crop the decoded image to the icon size
                    try {
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        // The scale makes the shorter side fill size, and the translate centres
                        // the overflow. Example: a 200x100 image with size 50 gives max(0.25, 0.5)
                        // = 0.5 and a 100x50 result, shifted -25 horizontally and 0 vertically,
                        // which keeps the middle 50x50.
                        float newSize = Math.max(size * 1.0F / w, size * 1.0F / h);
                        // An image already at scale 1 skips the crop and keeps its own dimensions,
                        // which need not be square.
                        if (newSize != 1) {
                            Matrix m = new Matrix();
                            m.setScale(newSize, newSize);
                            m.postTranslate(-((newSize * w - size) / 2), -((newSize * h - size) / 2));
                            Bitmap scaled = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                            scaled.setDensity(bitmap.getDensity());
                            Canvas canvas = new Canvas(scaled);
                            canvas.drawBitmap(bitmap, m, null);
                            bitmap = scaled;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            if (bitmap == null) {
                try {
                    // Fallback when copying or decoding failed: decodes straight from the uri path
                    // at the icon size.
                    bitmap = MiscUtils.decodeSampledFile(size, size, uri.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null) {
                // Brings the picked image through Utilities.createIconBitmap before it becomes the
                // base picture.
                bitmap = Utilities.createIconBitmap(new BitmapDrawable(bitmap), this);
            }
        } else {
            // With neither a bitmap nor a uri, the last saved tempFile is decoded instead.
            bitmap = MiscUtils.decodeFileSafely(tempFile);
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.invalid_file, Toast.LENGTH_SHORT).show();
        } else {
            // A successful result becomes the new unplated base, in the same way as an icon-pack
            // result.
            this.icon = bitmap;
            tempBitmap = this.icon;
            this.appIcon.setImageBitmap(bitmap);
            isAddIconBase = false;
            isReset = false;
            if (mAddIconBase.isChecked())
                mAddIconBase.setChecked(false);
        }
    }

    /**
     * Prepares a timestamped PNG path under a launcher_love folder and remembers the uri. It then
     * asks a crop activity for a square image of app_icon_size pixels, returned as bitmap data, to
     * onActivityResult under code 16.
     */
    public static void startCrop(EditInfoActivity editInfoActivity, Uri uri) {
        if (uri != null) {
            uri.toString();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddhh-mm-ss", Locale.SIMPLIFIED_CHINESE);
            String dirPath = KKStoreTabHostActivity.j + File.separator + "launcher_love";
            editInfoActivity.tempFile = dirPath + "/launcher_" + format.format(new Date()) + ".png";
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Intent intent2 = new Intent("com.android.camera.action.CROP");
            intent2.setDataAndType(uri, "image/*");
            intent2.putExtra("crop", "true");
            intent2.putExtra("aspectX", 1);
            intent2.putExtra("aspectY", 1);
            int crop = (int) editInfoActivity.getResources().getDimension(R.dimen.app_icon_size);
            intent2.putExtra("outputX", crop);
            intent2.putExtra("outputY", crop);
            intent2.putExtra("scale", true);
            intent2.putExtra("outputFormat", "PNG");
            intent2.putExtra("return-data", true);
            intent2.addFlags(1);
            // Kept so that a cancelled crop can still apply the uncropped image.
            editInfoActivity.tempUri = uri;
            try {
                // If no activity handles the crop action, the exception is logged and no result
                // arrives.
                editInfoActivity.startActivityForResult(intent2, 16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The uri last sent to crop; null until startCrop runs.
     */
    private Uri tempUri = null;
}
