/*
 * A selectable theme card in the welcome theme chooser. setSelected mirrors the selection state
 * onto the card's checkbox, its background, and two labels through the view binding.
 * PreviewAdapter shows the card's shortcutInfos list as icon-only BubbleTextViews in
 * themePreviewRv, sized from that list's measured width. Both the adapter and setSelected read
 * mItemLayoutBinding, so it must be assigned before either is used.
 */
package com.zenroro.launcher.welcomeguide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.BubbleTextView;
import com.zenroro.launcher.ShortcutInfo;
import com.zenroro.launcher.databinding.ThemeChooseItemLayoutBinding;
import com.zenroro.launcher.heart.R;

import java.util.ArrayList;

public class ThemeChooseItemView extends ConstraintLayout {
    ThemeChooseView.ThemeChooseBean mThemeChooseBean;
    ThemeChooseItemLayoutBinding mItemLayoutBinding;
    boolean showSysWallpaper = false;
    /**
     * Backing list for PreviewAdapter; after changing it, the adapter must be notified, since
     * getItemCount and binding read it directly.
     */
    final ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>();

    public ThemeChooseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ThemeChooseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        mItemLayoutBinding.themeChooseItemContainerCheckbox.setChecked(selected);
        mItemLayoutBinding.themeChooseItemContainerBg.setSelected(selected);
        mItemLayoutBinding.themeChooseItemContainerTv.setTextColor(selected
                ? getResources().getColor(R.color.theme_color_primary) : -1);
        mItemLayoutBinding.themeChooseItemContainerTv2.setTextColor(selected
                ? getResources().getColor(R.color.theme_color_primary) : -1);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Overrides nothing, so it adds no item offsets or drawing beyond the RecyclerView defaults.
     */
    static final class ThemeChooseItemDecoration extends RecyclerView.ItemDecoration {
		public ThemeChooseItemDecoration() {
		}
    }


    static final class PreviewAdapter extends RecyclerView.Adapter<PreviewHolder> {
        final ThemeChooseItemView owner;

        public PreviewAdapter(ThemeChooseItemView view) {
            this.owner = view;
        }

        @NonNull
        @Override
        public final PreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			BubbleTextView bubbleTextView = (BubbleTextView) LayoutInflater
					.from(owner.getContext())
					.inflate(R.layout.application, parent, false);
			PreviewHolder holder = new PreviewHolder(bubbleTextView);
			// The holder keeps the already cast view, so binding does not look it up or cast it
			// again.
			holder.bubbleTextView = bubbleTextView;
            return holder;
        }

        @Override
        public final void onBindViewHolder(@NonNull PreviewHolder holder, int position) {
            ThemeChooseItemView owner1 = this.owner;
			ShortcutInfo info = owner1.shortcutInfos.get(position);
			BubbleTextView bubbleTextView = holder.bubbleTextView;
			ViewGroup.LayoutParams layoutParams = bubbleTextView.getLayoutParams();
			if (layoutParams == null) {
				// The -2 values (WRAP_CONTENT) are placeholders only; both dimensions are
				// overwritten just below.
				layoutParams = new ViewGroup.LayoutParams(-2, -2);
			}
			// Four icons fit across the preview width: a 400 px list gives items 100 px wide and
			// 130 px tall. If the list has not been measured yet, the items get zero size.
			layoutParams.width = owner1.mItemLayoutBinding.themePreviewRv.getMeasuredWidth() / 4;
			layoutParams.height = (int) (1.3f * layoutParams.width);
			bubbleTextView.setLayoutParams(layoutParams);
			bubbleTextView.applyFromShortcutInfo(info, false);
			bubbleTextView.setTextVisibility(false);
			// The label is hidden and the icon is scaled to 60%, so the preview shows icons only.
			bubbleTextView.updateIconScale(0.6f);
        }

        @Override
        public final int getItemCount() {
            return this.owner.shortcutInfos.size();
        }
    }

    static final class PreviewHolder extends RecyclerView.ViewHolder {
    	BubbleTextView bubbleTextView;
    	
		public PreviewHolder(View itemView) {
			super(itemView);
		}
	}
}
