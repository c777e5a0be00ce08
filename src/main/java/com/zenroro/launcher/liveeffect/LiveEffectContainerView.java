package com.zenroro.launcher.liveeffect;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.zenroro.launcher.Launcher;
import com.zenroro.launcher.Workspace;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

import unnamed.BaseEffect;
import unnamed.CubePhotoEffectOption;
import unnamed.EffectConfig;
import unnamed.LabelledItem;
import unnamed.MaskEffect;

/**
 * A page of the effects panel: one row of effects of a kind (0 live, 1 edge, 2 photo), the one
 * in use marked as selected.
 */
public class LiveEffectContainerView extends RecyclerView {
    private final ArrayList<BaseEffect> mItems = new ArrayList<>();
    private String mSelected;

    public LiveEffectContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.live_effect_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                BaseEffect effect = mItems.get(position);
                TextView name = (TextView) holder.itemView;
                name.setText(effect.titleRes != 0 ? getContext().getString(effect.titleRes) : effect.name);
                name.setSelected(TextUtils.equals(effect.effectName, mSelected));
                name.setOnClickListener(v -> onEffectClick(effect));
            }

            @Override
            public int getItemCount() {
                return mItems.size();
            }
        });
    }

    /**
     * A photo effect opens its settings (pictures, screens, shapes) for the home screen's pages;
     * the RGB light opens its colour settings; any other effect (or none) runs on the home screen
     * at once.
     */
    private void onEffectClick(BaseEffect effect) {
        Context context = getContext();
        if (effect instanceof LabelledItem || effect instanceof MaskEffect || effect instanceof CubePhotoEffectOption) {
            Workspace workspace = Launcher.getLauncher(context).getWorkspace();
            PictureEffectSettingActivity.start(context, workspace.getPageCount(), 0, effect.effectName);
        } else if (TextUtils.equals(effect.effectName, "rgb_light")) {
            context.startActivity(new Intent(context, RGBLightSettingActivity.class));
        } else {
            EffectConfig.setEffectName(context, effect.effectName);
            Launcher.getLauncher(context).applyLiveEffect();
        }
    }

    /** Shows the effects of the kind (0 live, 1 edge, 2 photo), the one in use marked. */
    public void setItems(int kind, ArrayList items) {
        mSelected = EffectConfig.getEffectName(getContext());
        mItems.clear();
        mItems.addAll(items);
        getAdapter().notifyDataSetChanged();
    }

    /** Marks the effect of that name as the one in use; none when it is not in this page. */
    public void updateSelected(String effectName) {
        mSelected = effectName;
        getAdapter().notifyDataSetChanged();
    }
}
