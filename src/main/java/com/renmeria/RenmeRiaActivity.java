package com.renmeria;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.zenroro.launcher.heart.R;

/**
 * The DIY wallpaper screen that the toolbox opens: its button starts the editor on a new canvas.
 */
public class RenmeRiaActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.diy_wallpaper);
        Button create = new Button(this);
        create.setText(R.string.diy_wallpaper);
        create.setOnClickListener(v -> startActivity(new Intent(this, RenmeRiaEdit.class)));
        setContentView(create);
    }
}
