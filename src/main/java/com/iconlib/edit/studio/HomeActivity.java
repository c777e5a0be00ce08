package com.iconlib.edit.studio;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.iconlib.edit.studio.bean.IconConfig;
import com.zenroro.launcher.heart.R;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;

import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher2;
import unnamed.ConfigViewModel;
import unnamed.IconPackAdapter;

/**
 * The icon studio's home screen: the icon packs saved in its config folder (a long press offers to
 * delete one), the new icon button, which opens the editor, and the apply button, which asks this app
 * to apply the edited icon pack.
 */
public class HomeActivity extends AppCompatActivity {
    /** The storage permissions the icon studio needs to read and save icons. */
    public static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /** Titles of the packs the studio ships, which cannot be deleted; this program ships none. */
    public static final String[] BUILT_IN_TITLES = {};

    private final ArrayList packs = new ArrayList();
    private IconPackAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button apply = new Button(this);
        apply.setId(R.id.icon_studio_apply);
        apply.setText(R.string.icon_studio_apply);
        apply.setOnClickListener(new ClickDispatcher(this, 4));
        root.addView(apply);
        Button newIcon = new Button(this);
        newIcon.setId(R.id.icon_studio_new);
        newIcon.setText(R.string.icon_studio_new);
        newIcon.setOnClickListener(new ClickDispatcher2(this, 5));
        root.addView(newIcon);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IconPackAdapter(this, packs);
        list.setAdapter(adapter);
        root.addView(list);
        setContentView(root);
        loadPacks();
        // The view model watches the config folder; each change there reloads the list.
        new ViewModelProvider(this).get(ConfigViewModel.class).dirChanges.observe(this, change -> loadPacks());
    }

    /** Reads every saved pack (one JSON IconConfig a file) from the config folder. */
    private void loadPacks() {
        packs.clear();
        File[] files = configDir(this).listFiles();
        if (files != null) {
            for (File file : files) {
                try (Reader reader = new FileReader(file)) {
                    IconConfig config = new Gson().fromJson(reader, IconConfig.class);
                    if (config != null) packs.add(config);
                } catch (Exception e) {
                    // A file that is no config is not listed.
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The studio's config folder, as its view model watches it. */
    public static File configDir(Context context) {
        File externalFilesDir = context.getApplicationContext().getExternalFilesDir(null);
        return new File(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "icon_studio/configs");
    }
}
