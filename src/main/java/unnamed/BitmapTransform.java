package unnamed;

import android.graphics.BitmapFactory;
import android.opengl.Matrix;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public final class BitmapTransform
{
    public final ArrayList frames;
    public int index;
    public float scale;
    public float translateX;
    public float translateY;
    public float rotation;
    public Boolean flipped;

    /**
     * The transform starts as identity: scale 1, zero offsets and rotation, not flipped, index 0.
     * The list starts with one bitmap decoded from the default app icon.
     */
    public BitmapTransform(AppCompatActivity context)
    {
        this.frames = new ArrayList();
        this.index = 0;
        this.scale = 1.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.rotation = 0.0f;
        this.flipped = false;
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        Matrix.scaleM(matrix, 0, 1.0f, 1.0f, 1.0f);
        // decodeResource returns null when it cannot decode, so this first list entry may be null.
        this.frames.add(BitmapFactory.decodeResource(context.getResources(), android.R.drawable.sym_def_app_icon));
    }
}
