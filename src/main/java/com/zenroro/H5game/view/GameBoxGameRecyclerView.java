/*
 * Grid of launch tiles for the game activities: every constructor calls listGames, which installs
 * a four-column GridLayoutManager and an inline adapter over GAMES. A tile's position is its index
 * in GAMES, so the array order is the order shown, and a tap starts that class as an activity.
 */
package com.zenroro.H5game.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.H5game.game.Circlepath;
import com.zenroro.H5game.game.Flappybird;
import com.zenroro.H5game.game.Hextris;
import com.zenroro.H5game.game.Jumpone;
import com.zenroro.H5game.game.Nail;
import com.zenroro.H5game.game.Plane;
import com.zenroro.H5game.game.Tacit;
import com.zenroro.H5game.game.Tower;

/**
 * The game box: the eight H5 games, one tile each; a tap on a tile starts its game. The three
 * constructors forward to RecyclerView, so the view can be built from code or from XML.
 */
public class GameBoxGameRecyclerView extends RecyclerView {
    /**
     * The adapter's item count and bindings both read this array, so adding a game takes only a
     * new entry here; each class must also be an activity the platform can start, or startActivity
     * throws when its tile is tapped.
     */
    private static final Class<?>[] GAMES = {Circlepath.class, Flappybird.class, Hextris.class, Jumpone.class,
            Nail.class, Plane.class, Tacit.class, Tower.class};

    public GameBoxGameRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        listGames();
    }

    public GameBoxGameRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listGames();
    }

    public GameBoxGameRecyclerView(Context context) {
        super(context);
        listGames();
    }

    private void listGames() {
        // Four columns: with the eight entries this gives two full rows.
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Tiles are plain TextViews built in code, so no layout resource is needed; the 40
                // px padding above and below sets each tile's height.
                TextView tile = new TextView(parent.getContext());
                tile.setGravity(Gravity.CENTER);
                tile.setPadding(0, 40, 0, 40);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new ViewHolder(tile) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // The label is the class's simple name, e.g. "Circlepath" at position 0.
                Class<?> game = GAMES[position];
                ((TextView) holder.itemView).setText(game.getSimpleName());
                // The listener is set again on each bind, so a recycled tile launches the class of
                // its current position, not the one it first showed.
                holder.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), game)));
            }

            @Override
            public int getItemCount() {
                return GAMES.length;
            }
        });
    }
}
