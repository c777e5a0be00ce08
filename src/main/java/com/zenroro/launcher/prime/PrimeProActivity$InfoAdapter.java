/*
 * Supplies the pages of the info pager. Each page is a FrameLayout that centers one rounded-corner
 * MyImageView, and binding picks the drawable from primeDrawableIds by adapter position. The image
 * is found again through its "iv" tag, so the holder keeps no fields.
 */
package com.zenroro.launcher.prime;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.launcher.heart.R;

import java.util.Objects;

final class PrimeProActivity$InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One drawable per page, used directly by position.
     */
    private final int[] primeDrawableIds = {R.drawable.prime_themes, R.drawable.prime_shape_effect,
            R.drawable.prime_effect, R.drawable.prime_no_ad, R.drawable.prime_magic_finger,
            R.drawable.prime_gesture, R.drawable.prime_hide_app};

    public PrimeProActivity$InfoAdapter() {
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a custom image view
        PrimeProActivity.MyImageView myImageView = new PrimeProActivity.MyImageView(Objects.requireNonNull(parent.getContext()));
        // With adjustViewBounds, wrap-content width and full height, the image width follows the
        // drawable's aspect ratio.
        myImageView.setAdjustViewBounds(true);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        myImageView.setLayoutParams(params);
        myImageView.setTag("iv");

        // Create a frame layout and add the custom image view to it
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        // The page root fills its parent in both directions, as ViewPager2 requires of its pages.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(marginParams);
        frameLayout.addView(myImageView);

        return new PrimeProActivity$InfoHolder(frameLayout);
    }

    @Override
    public final int getItemCount() {
        // Fixed page count. Every position below it is used as an index into primeDrawableIds.
        return 6;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Relies on the tag set in onCreateViewHolder.
        ImageView imageView = holder.itemView.findViewWithTag("iv");
        imageView.setImageResource(primeDrawableIds[position]);
    }
}
