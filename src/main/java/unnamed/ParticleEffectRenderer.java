/*
 * Builds and draws an animated sprite effect with OpenGL ES 2.0 for the effect description held in
 * setting. initGlProgram compiles the shaders and looks up their handles, and setViewSize records
 * the surface size. Each rebuildEffect call first rebuilds textures and the particle list when
 * needsRebuild is set. Then, once a build has produced particles, it advances every particle and
 * draws each as a textured quad. Accelerometer readings feed gravity particles, updateFlipFlags
 * and requestTimeSync set one-shot flags for the next pass, and lock guards the particle list;
 * releaseGl frees GL objects, then release drops references.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.zenroro.launcher.heart.R;

import java.io.File;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public final class ParticleEffectRenderer extends ContextFunctionsKt implements SensorEventListener {

   /**
    * Effect to show, and its runtime type picks the build path in rebuildEffect.
    * ResourceEffectSetting loads bundled drawables, LabelledItem loads picture files, and any
    * other type builds nothing.
    */
   public BaseEffect setting;
   public Context context;
   /**
    * Starts true so the first rebuildEffect call builds the effect. rebuildEffect clears it when a
    * build pass finishes, including passes that end early through break build.
    */
   public boolean needsRebuild = true;
   /**
    * Last touch point from onTouchDown, in quad space: x spans -aspectRatio..aspectRatio and y
    * spans -1..1 with y pointing up.
    */
   public float touchY;
   public float touchX;
   /**
    * Stays null when the constructor got a null context, and release sets it back to null. The
    * sensor methods test accelerometer first, so they do nothing in that state.
    */
   public SensorManager sensorManager;
   public Sensor accelerometer;
   /**
    * Drawable ids copied from the ResourceEffectSetting; drawable i becomes texture i.
    */
   public int[] resourceIds;
   /**
    * Entry i of textureIds, textureWidths and textureHeights describes the same image, and id 0
    * marks a drawable that failed to load. Particles receive these arrays or copied slices of
    * them.
    */
   public int[] textureIds;
   public int[] textureWidths;
   public int[] textureHeights;
   /**
    * Surface size in pixels from setViewSize. It is used for the aspect ratio, gallery sampling,
    * quad sizing and touch mapping.
    */
   public int viewWidth;
   public int viewHeight;
   /**
    * Linked program and its handles, set by initGlProgram. alphaHandle is an attribute that
    * receives one constant value per particle.
    */
   public int program;
   public int mvpMatrixHandle;
   public int positionHandle;
   public int texCoordHandle;
   public int alphaHandle;
   /**
    * Per-particle scratch value: the quad's half-width before it is multiplied by the particle's
    * scale.
    */
   public float scaleX;
   /**
    * Surface width / height, e.g. 0.5625 for 1080 x 1920. It multiplies x in both quad sizing and
    * touch mapping so both share one coordinate space.
    */
   public float aspectRatio;
   /**
    * Guards particles during the per-pass sort, sensor registration and touch hit-testing.
    */
   public final Object lock = new Object();
   /**
    * createProgram fills this with the two shader ids, and releaseGl deletes them as shaders.
    */
   public final int[] viewport = new int[2];
   /**
    * Scratch matrices rebuilt for every particle; mvpMatrix = projectionMatrix x viewMatrix.
    */
   public final float[] projectionMatrix = new float[16];
   public final float[] viewMatrix = new float[16];
   public final float[] mvpMatrix = new float[16];
   /**
    * Four x, y, z corners in triangle-strip order: top-left, bottom-left, top-right, bottom-right.
    * The x and y entries are rewritten per particle to size the quad.
    */
   public final float[] vertexCoords = new float[]{
         -1.0F, 1.0F, 0.0F, -1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, -1.0F, 0.0F
   };
   /**
    * One u, v pair per corner, in vertexCoords order; rewritten per particle to mirror the image.
    */
   public final float[] texCoords = new float[]{
         0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F
   };
   /**
    * Buffers handed to glVertexAttribPointer. Each draw copies the array in and rewinds to
    * position 0.
    */
   public FloatBuffer vertexBuffer;
   public FloatBuffer texCoordBuffer;
   /**
    * Holds AnimatorBase particles, reordered by zComparator at the start of every drawing pass.
    */
   public ArrayList particles = new ArrayList();
   /**
    * Taken from the setting on each build. The factory path replaces it with the number of
    * particles it actually created.
    */
   public int particleCount = 10;
   /**
    * Time of the last resetStartTime call, used as the pause reference by the next time-sync pass.
    */
   public long startTime = 0L;
   /**
    * Set once a build produces a particle list, and drawing runs only while it is true. Nothing in
    * this class sets it back to false.
    */
   public boolean hasParticles = false;
   /**
    * One-shot request from requestTimeSync, cleared at the end of the next drawing pass.
    */
   public boolean timeSyncPending = false;
   /**
    * One-shot requests from updateFlipFlags: flipLeft starts a 500 ms fade-in and flipRight a 500
    * ms fade-out. Both are cleared after the next drawing pass.
    */
   public boolean flipLeft = false;
   public boolean flipRight = false;
   /**
    * Latest accelerometer x, y, z from onSensorChanged, handed to every GravityParticle on each
    * drawing pass.
    */
   public final float[] gravity;
   /**
    * Stops registerSensor from registering twice and unregisterSensor from unregistering when
    * nothing is registered.
    */
   public boolean sensorRegistered;
   /**
    * Orders particles before each drawing pass. With blending on, that order decides which
    * particle is painted over which.
    */
   public final SortComparator zComparator = new SortComparator(6);


   /**
    * Wraps the quad arrays in buffers and looks up the default accelerometer. Listening starts
    * only through registerSensor.
    */
   public ParticleEffectRenderer(Context context) {
      this.context = context;
      this.texCoordBuffer = BufferUtil.createFloatBuffer(this.texCoords);
      this.vertexBuffer = BufferUtil.createFloatBuffer(this.vertexCoords);
      // A null context leaves sensorManager and accelerometer null, so sensor registration is
      // skipped.
      if(this.context != null) {
         // "sensor" is the value of Context.SENSOR_SERVICE.
         this.sensorManager = (SensorManager)this.context.getSystemService("sensor");
      }

      if(this.sensorManager != null) {
         // Type 1 is Sensor.TYPE_ACCELEROMETER; the result is null when the device has none.
         this.accelerometer = this.sensorManager.getDefaultSensor(1);
      }

      this.gravity = new float[3];
   }

   /**
    * Records the pause reference used by the next time-sync pass.
    */
   @Override
   public final void resetStartTime() {
      this.startTime = System.currentTimeMillis();
   }

   /**
    * Makes the next drawing pass move every particle's start time forward by the time since
    * resetStartTime. Animations then continue from where they stood.
    */
   @Override
   public final void requestTimeSync() {
      this.timeSyncPending = true;
   }

   /**
    * 0 stops accelerometer updates and 1 starts them, subject to registerSensor's checks; other
    * values do nothing.
    */
   @Override
   public final void setSensorEnabled(int state) {
      if(state == 0) {
         this.unregisterSensor();
      } else if(state == 1) {
         this.registerSensor();
      }

   }

   /**
    * Updates size and aspect ratio only when a dimension changed. A zero height makes aspectRatio
    * Infinity or NaN through float division rather than throwing.
    */
   @Override
   public final void setViewSize(int width, int height) {
      if(this.viewHeight != height || this.viewWidth != width) {
         this.viewWidth = width;
         this.viewHeight = height;
         this.aspectRatio = (float)width / (float)height;
      }

   }

   /**
    * Needs a current GL context and must run before the first drawing pass, which uses program and
    * these handles.
    */
   @Override
   public final void initGlProgram() {
      // Both shader sources come from raw resources. createProgram also writes the shader ids into
      // viewport for releaseGl.
      this.program = BufferUtil.createProgram(BitmapUtil.readRawResource(R.raw.vertex_particle, this.context), BitmapUtil.readRawResource(R.raw.fragment_particle, this.context), this.viewport);
      this.mvpMatrixHandle = GLES20.glGetUniformLocation(this.program, "uMVPMatrix");
      this.positionHandle = GLES20.glGetAttribLocation(this.program, "a_Position");
      this.texCoordHandle = GLES20.glGetAttribLocation(this.program, "a_TexCoords");
      this.alphaHandle = GLES20.glGetAttribLocation(this.program, "a_Alpha");
   }

   /**
    * Stops the sensor and drops references. Afterwards context is null, so rebuilding or loading a
    * gallery picture would throw a NullPointerException. GL objects are freed by releaseGl, which
    * calls this last.
    */
   @Override
   public final void release() {
      this.unregisterSensor();
      this.context = null;
      this.sensorManager = null;
      this.accelerometer = null;
      this.vertexBuffer = null;
      this.texCoordBuffer = null;
      this.setting = null;
   }

   /**
    * Picks one random image from MediaStore, decodes it downsampled to about the surface size,
    * crops it square, applies the configured edge and makes it the only texture. Works only for
    * LabelledItem settings. When no image is found or decoding fails, textureIds keeps what it
    * held, which is null when the drawing pass calls this after deleteTextures.
    */
   public final void loadRandomGalleryTexture() {
      Context context = this.context;
      Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      ContentResolver resolver = context.getContentResolver();
      String path = null;

      try {
         // _data holds the file path. The query has no filter and no sort order, so every image
         // row is a candidate.
         String[] projection = new String[]{"_data", "_display_name", "date_added", "_id"};
         Cursor cursor = resolver.query(uri, projection, (String)null, (String[])null, (String)null);
         if(cursor != null) {
            if(cursor.getCount() > 0) {
               // nextInt(count) gives a row from 0 to count - 1, e.g. 0..41 for 42 images.
               cursor.moveToPosition((new Random()).nextInt(cursor.getCount()));
               int columnIndex = cursor.getColumnIndex("_data");
               // getColumnIndex returns -1 when the column is absent, and path then stays null.
               if(columnIndex >= 0) {
                  path = cursor.getString(columnIndex);
               }
            }

            cursor.close();
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

      if(path != null && this.setting instanceof LabelledItem) {
         int width = this.viewWidth;
         int height = this.viewHeight;
         BitmapFactory.Options options = new BitmapFactory.Options();
         // First pass reads only the dimensions, without allocating pixels.
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(path, options);
         // Rounds the image-to-surface ratio on each axis and keeps the larger one. A 4000 x 3000
         // image on a 1080 x 1920 surface gives (int)(3.70 + 0.5) = 4 and (int)(1.56 + 0.5) = 2,
         // so sampleSize is 4.
         int sampleSize = (int)((double)options.outWidth / (double)width + 0.5D);
         int heightSampleSize = (int)((double)options.outHeight / (double)height + 0.5D);
         if(heightSampleSize > sampleSize) {
            sampleSize = heightSampleSize;
         }

         // An image under about half the surface size rounds to 0, and 1 means decode at full
         // size.
         if(sampleSize <= 1) {
            sampleSize = 1;
         }

         options.inJustDecodeBounds = false;

         Bitmap bitmap = null;
         // Out-of-memory or decode failures are swallowed and leave bitmap null.
         try {
            options.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeFile(path, options);
         } catch (OutOfMemoryError | Exception e) {
         }

         if(bitmap != null) {
            // cropToSquare receives half the shorter surface side, e.g. 540 for 1080 x 1920. The
            // result is made mutable before applyEdge.
            Bitmap squareBitmap = BitmapUtil.makeMutable(BitmapUtil.cropToSquare(bitmap, Math.min(this.viewWidth, this.viewHeight) / 2));
            context = this.context;
            LabelledItem pictureSetting = (LabelledItem)this.setting;
            int edge;
            // Inline settings carry the edge style in index. Otherwise it comes from the
            // per-effect preference, which defaults to 0.
            if(pictureSetting.visible) {
               edge = pictureSetting.index;
            } else {
               String name = pictureSetting.effectName;
               edge = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_edge_" + name, 0);
            }

            Bitmap edgedBitmap = PictureEffectSettingActivity.applyEdge(context, squareBitmap, edge);
            // Replaces textureIds with a one-element array. The disc branch of the drawing pass
            // binds a texture only when the length is exactly 1.
            this.textureIds = new int[1];
            this.textureIds[0] = ContextFunctionsKt.createTexture(edgedBitmap, (int[])null);
         }
      }

   }

   /**
    * Frees every texture in textureIds and clears the field; a null or empty array does nothing.
    * textureWidths and textureHeights are left as they were.
    */
   public final void deleteTextures() {
      int[] ids = this.textureIds;
      if(ids != null && ids.length > 0) {
         GLES20.glDeleteTextures(ids.length, ids, 0);
         this.textureIds = null;
      }

   }

   /**
    * Starts accelerometer updates only when the first particle is a GravityParticle, an
    * accelerometer exists and no registration is active. Delay 2 is SensorManager.SENSOR_DELAY_UI.
    * It is called after a factory build has installed its list, and from setSensorEnabled.
    */
   public final void registerSensor() {
      synchronized(this.lock) {
         ArrayList list = this.particles;
         if(list != null && list.size() > 0) {
            AnimatorBase first = (AnimatorBase)this.particles.get(0);
            // Only the head of the list is inspected; later particles don't affect registration.
            if(first instanceof GravityParticle) {
               Sensor sensor = this.accelerometer;
               if(sensor != null && !this.sensorRegistered) {
                  this.sensorManager.registerListener(this, sensor, 2);
                  this.sensorRegistered = true;
               }
            }
         }
      }
   }

   /**
    * Stops updates if a registration is active. gravity keeps its last reading.
    */
   public final void unregisterSensor() {
      if(this.accelerometer != null && this.sensorRegistered) {
         this.sensorManager.unregisterListener(this, this.accelerometer);
         this.sensorRegistered = false;
      }

   }

   /**
    * Frees textures, the program and its shaders, then drops references through release. Must run
    * with the GL context current. The renderer can't rebuild afterwards because context becomes
    * null.
    */
   @Override
   public final void releaseGl() {
      this.deleteTextures();
      GLES20.glUseProgram(0);
      // viewport holds the shader ids written by createProgram, not viewport dimensions.
      GLES20.glDeleteShader(this.viewport[0]);
      GLES20.glDeleteShader(this.viewport[1]);
      GLES20.glDeleteProgram(this.program);
      this.release();
   }


   /**
    * Called once per drawing pass. When needsRebuild is set, it drops old textures and the sensor
    * registration and builds a new particle list from setting. Then, if any build has produced
    * particles, it advances and draws every particle as a blended textured quad.
    */
   @Override
   public final void rebuildEffect() {
      if(this.needsRebuild) {
         // Textures and sensor belong to the previous effect and are released before anything new
         // is loaded.
         this.deleteTextures();
         this.unregisterSensor();
         BaseEffect effect = this.setting;
         // break build ends a picture build early. It skips setting hasParticles but still reaches
         // the needsRebuild = false below.
         build: {
            if(effect != null) {
               String effectName = effect.effectName;
               // A null setting or the name "none" builds nothing and leaves hasParticles and
               // particles as they were.
               if(!TextUtils.equals(effectName, "none")) {
                  if(effect instanceof ResourceEffectSetting) {
                     ResourceEffectSetting resourceSetting = (ResourceEffectSetting)effect;
                     // Resource path: one texture per drawable id, then particles chosen by effect
                     // name.
                     this.resourceIds = resourceSetting.resourceIds;
                     this.particleCount = resourceSetting.particleCount;
                     this.particles.clear();
                     // With no drawable ids the list stays empty and this pass doesn't set
                     // hasParticles.
                     if(this.resourceIds != null && this.resourceIds.length > 0) {
                        this.textureIds = new int[this.resourceIds.length];
                        this.textureWidths = new int[this.resourceIds.length];
                        this.textureHeights = new int[this.resourceIds.length];
                        int[] size = new int[2];

                        for(int index = 0; index < this.resourceIds.length; ++index) {
                           int resourceId = this.resourceIds[index];
                           int[] generated = new int[1];
                           // A zero name from glGenTextures records texture 0 for this slot
                           // without decoding.
                           GLES20.glGenTextures(1, generated, 0);
                           int textureId;
                           if(generated[0] != 0) {
                              BitmapFactory.Options options = new BitmapFactory.Options();
                              // inScaled = false keeps the drawable's pixel size instead of
                              // scaling it to screen density, so the recorded sizes match the
                              // pixels.
                              options.inScaled = false;
                              Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), resourceId, options);
                              if(bitmap != null) {
                                 size[0] = bitmap.getWidth();
                                 size[1] = bitmap.getHeight();
                                 GLES20.glBindTexture(3553, generated[0]);
                                 // GL_TEXTURE_2D gets trilinear minification, linear magnification
                                 // and edge clamping on both axes. The mipmapped min filter needs
                                 // the glGenerateMipmap call after the upload.
                                 GLES20.glTexParameteri(3553, 10241, 9987);
                                 GLES20.glTexParameteri(3553, 10240, 9729);
                                 GLES20.glTexParameteri(3553, 10242, 33071);
                                 GLES20.glTexParameteri(3553, 10243, 33071);
                                 GLUtils.texImage2D(3553, 0, bitmap, 0);
                                 GLES20.glGenerateMipmap(3553);
                                 // GL now holds the pixels, so the bitmap is recycled and the
                                 // binding reset to 0.
                                 bitmap.recycle();
                                 GLES20.glBindTexture(3553, 0);
                                 textureId = generated[0];
                              } else {
                                 // On decode failure the unused name is freed and texture 0
                                 // recorded.
                                 GLES20.glDeleteTextures(1, generated, 0);
                                 textureId = 0;
                              }
                           } else {
                              textureId = 0;
                           }

                           this.textureIds[index] = textureId;
                           this.textureWidths[index] = size[0];
                           this.textureHeights[index] = size[1];
                        }

                        // The names in this chain build through a factory, which creates particles
                        // by type from the setting's typeNumbers and textureIndexes. Every other
                        // name adds particles directly.
                        MiscUtils factory;
                        if(TextUtils.equals(effectName, "flower3")) {
                           factory = new LeafFactory(1);
                        } else if(TextUtils.equals(effectName, "leaves7")) {
                           factory = new LeafFactory(2);
                        } else if(TextUtils.equals(effectName, "leaves1")) {
                           factory = new LeafFactory(0);
                        } else if(TextUtils.equals(effectName, "leaves4")) {
                           // The trail factory gets a fresh path with an empty point list and
                           // empty bounds.
                           TrailFactory trailFactory = new TrailFactory();
                           factory = trailFactory;
                           TrailPath path = new TrailPath(1);
                           path.points = new ArrayList<>();
                           path.bounds = new RectF();
                           trailFactory.path = path;
                        } else if(TextUtils.equals(effectName, "flower4")) {
                           factory = new PetalFactory(2);
                        } else if(TextUtils.equals(effectName, "leaves0")) {
                           factory = new PetalFactory(1);
                        } else if(TextUtils.equals(effectName, "leaves8")) {
                           factory = new PetalFactory(0);
                        } else {
                           // Each direct name adds particleCount particles of one class. The
                           // leading int passed to the constructor differs from name to name.
                           if(TextUtils.equals(effectName, "snow")) {
                              for(int count = 0; count < this.particleCount; ++count) {
                                 this.particles.add(new RotatingTileEffect(6, this.textureIds, this.textureWidths, this.textureHeights));
                              }
                           } else if(TextUtils.equals(effectName, "rose")) {
                              for(int count = 0; count < this.particleCount; ++count) {
                                 this.particles.add(new SpriteParticle(2, this.textureIds, this.textureWidths, this.textureHeights));
                              }
                           } else if(!TextUtils.equals(effectName, "rain") && !TextUtils.equals(effectName, "raindrops")) {
                              if(TextUtils.equals(effectName, "snow2")) {
                                 for(int count = 0; count < this.particleCount; ++count) {
                                    this.particles.add(new SnowflakeParticle(1, this.textureIds, this.textureWidths, this.textureHeights));
                                 }
                              } else if(TextUtils.equals(effectName, "feather")) {
                                 for(int count = 0; count < this.particleCount; ++count) {
                                    this.particles.add(new FeatherParticle(0, this.textureIds, this.textureWidths, this.textureHeights));
                                 }
                              } else if(TextUtils.equals(effectName, "firefly")) {
                                 for(int count = 0; count < this.particleCount; ++count) {
                                    this.particles.add(new SpriteParticle(1, this.textureIds, this.textureWidths, this.textureHeights));
                                 }
                              } else if(TextUtils.equals(effectName, "blow bubbles")) {
                                 for(int count = 0; count < this.particleCount; ++count) {
                                    this.particles.add(new RotatingTileEffect(0, this.textureIds, this.textureWidths, this.textureHeights));
                                 }
                              } else if(TextUtils.equals(effectName, "fly_love")) {
                                 for(int count = 0; count < this.particleCount; ++count) {
                                    this.particles.add(new SnowflakeParticle(0, this.textureIds, this.textureWidths, this.textureHeights));
                                 }
                              } else if(TextUtils.equals(effectName, "fly_in_love")) {
                                 // Builds particleCount groups of 8: seven followers with leader
                                 // and index 0..6, then the leader itself. The list holds
                                 // particleCount x 8 particles, e.g. 80 for 10.
                                 LoveFlyParticle firstLeader = null;

                                 for(int count = 0; count < this.particleCount; ++count) {
                                    LoveFlyParticle leader = new LoveFlyParticle(this.textureIds, this.textureWidths, this.textureHeights);
                                    // Every leader after the first gets the first leader as its
                                    // anchor.
                                    if(count == 0) {
                                       firstLeader = leader;
                                    } else {
                                       leader.anchor = firstLeader;
                                    }

                                    for(int follower = 0; follower < 7; ++follower) {
                                       LoveFlyParticle particle = new LoveFlyParticle(this.textureIds, this.textureWidths, this.textureHeights);
                                       particle.leader = leader;
                                       particle.index = follower;
                                       this.particles.add(particle);
                                    }

                                    this.particles.add(leader);
                                 }
                              } else if(TextUtils.equals(effectName, "path_love")) {
                                 // Groups of six: a parent, then five children linked both ways
                                 // through parent and the parent's children list. 10 groups give
                                 // 60 particles.
                                 for(int count = 0; count < this.particleCount; ++count) {
                                    PathLoveParticle parent = new PathLoveParticle(this.textureIds, this.textureWidths, this.textureHeights);
                                    this.particles.add(parent);

                                    for(int child = 0; child < 5; ++child) {
                                       PathLoveParticle particle = new PathLoveParticle(this.textureIds, this.textureWidths, this.textureHeights);
                                       particle.parent = parent;
                                       parent.children.add(particle);
                                       this.particles.add(particle);
                                    }
                                 }
                              } else if(TextUtils.equals(effectName, "one_time_path")) {
                                 // Groups of four: a parent, then three children, all sharing the
                                 // setting's path data, offsets and scale. This name needs the
                                 // setting to be a PathEffectSetting, or the cast throws
                                 // ClassCastException.
                                 for(int count = 0; count < this.particleCount; ++count) {
                                    OneTimePathParticle parent = new OneTimePathParticle(this.textureIds, this.textureWidths, this.textureHeights);
                                    PathEffectSetting pathSetting = (PathEffectSetting)resourceSetting;
                                    parent.pathData = pathSetting.pathData;
                                    parent.offsetX = pathSetting.offsetX;
                                    parent.offsetY = pathSetting.offsetY;
                                    parent.pathScale = pathSetting.scale;
                                    parent.startX = 0.8F;
                                    this.particles.add(parent);

                                    for(int child = 0; child < 3; ++child) {
                                       OneTimePathParticle particle = new OneTimePathParticle(this.textureIds, this.textureWidths, this.textureHeights);
                                       particle.pathData = pathSetting.pathData;
                                       particle.offsetX = pathSetting.offsetX;
                                       particle.offsetY = pathSetting.offsetY;
                                       particle.pathScale = pathSetting.scale;
                                       particle.parent = parent;
                                       parent.children.add(particle);
                                       // Children 0 and 1 start at x 0.6, while child 2 and the
                                       // parent start at 0.8.
                                       if(child != 0 && child != 1) {
                                          particle.startX = 0.8F;
                                       } else {
                                          particle.startX = 0.6F;
                                       }

                                       this.particles.add(particle);
                                    }
                                 }
                              } else if(TextUtils.equals(effectName, "shower")) {
                                 for(int count = 0; count < this.particleCount; ++count) {
                                    this.particles.add(new ShowerParticle(this.textureIds, this.textureWidths, this.textureHeights));
                                 }
                              } else if(!TextUtils.equals(effectName, "music") && !TextUtils.equals(effectName, "rock_music")) {
                                 if(TextUtils.equals(effectName, "flower1")) {
                                    for(int count = 0; count < this.particleCount; ++count) {
                                       FlowerParticle particle = new FlowerParticle(this.textureIds, this.textureWidths, this.textureHeights);
                                       particle.variant = false;
                                       this.particles.add(particle);
                                    }
                                 } else if(TextUtils.equals(effectName, "flower2")) {
                                    for(int count = 0; count < this.particleCount; ++count) {
                                       this.particles.add(new Flower2Particle(this.textureIds, this.textureWidths, this.textureHeights));
                                    }
                                 } else if(TextUtils.equals(effectName, "flower5")) {
                                    for(int count = 0; count < this.particleCount; ++count) {
                                       this.particles.add(new FeatherParticle(1, this.textureIds, this.textureWidths, this.textureHeights));
                                    }
                                 } else if(TextUtils.equals(effectName, "leaves2")) {
                                    for(int count = 0; count < this.particleCount; ++count) {
                                       LeafParticle particle = new LeafParticle(this.textureIds, this.textureWidths, this.textureHeights);
                                       particle.variant = false;
                                       this.particles.add(particle);
                                    }
                                 } else if(TextUtils.equals(effectName, "leaves3")) {
                                    for(int count = 0; count < this.particleCount; ++count) {
                                       this.particles.add(new LeafDriftParticle(this.textureIds, this.textureWidths, this.textureHeights));
                                    }
                                 } else if(TextUtils.equals(effectName, "leaves5")) {
                                    for(int count = 0; count < this.particleCount; ++count) {
                                       this.particles.add(new RotatingTileEffect(1, this.textureIds, this.textureWidths, this.textureHeights));
                                    }
                                 } else if(TextUtils.equals(effectName, "star")) {
                                    for(int count = 0; count < this.particleCount; ++count) {
                                       this.particles.add(new StarParticle(this.textureIds, this.textureWidths, this.textureHeights));
                                    }
                                 } else if(TextUtils.equals(effectName, "peach_blossom2")) {
                                    // Texture 0 goes to a single RotatingTileEffect. The other
                                    // particleCount - 1 particles are SpriteParticles drawing from
                                    // a slice that starts at texture 1.
                                    int[] firstIds = Arrays.copyOf(this.textureIds, 1);
                                    int[] firstWidths = Arrays.copyOf(this.textureWidths, 1);
                                    int[] firstHeights = Arrays.copyOf(this.textureHeights, 1);
                                    this.particles.add(new RotatingTileEffect(3, firstIds, firstWidths, firstHeights));
                                    int end = this.textureIds.length - 1;
                                    int[] restIds = Arrays.copyOfRange(this.textureIds, 1, end);
                                    int[] restWidths = Arrays.copyOfRange(this.textureWidths, 1, end);
                                    int[] restHeights = Arrays.copyOfRange(this.textureHeights, 1, end);

                                    for(int count = 0; count < this.particleCount - 1; ++count) {
                                       this.particles.add(new SpriteParticle(5, restIds, restWidths, restHeights));
                                    }
                                 } else if(!TextUtils.equals(effectName, "peach_blossom1") && !TextUtils.equals(effectName, "rose2") && !TextUtils.equals(effectName, "green_leaves")) {
                                    // Same split as peach_blossom2: one LotusLampParticle takes
                                    // texture 0, and particleCount - 1 SpriteParticles use a slice
                                    // starting at texture 1.
                                    if(TextUtils.equals(effectName, "lotus_lamp")) {
                                       int[] firstIds = Arrays.copyOf(this.textureIds, 1);
                                       int[] firstWidths = Arrays.copyOf(this.textureWidths, 1);
                                       int[] firstHeights = Arrays.copyOf(this.textureHeights, 1);
                                       this.particles.add(new LotusLampParticle(firstIds, firstWidths, firstHeights));
                                       int end = this.textureIds.length - 1;
                                       int[] restIds = Arrays.copyOfRange(this.textureIds, 1, end);
                                       int[] restWidths = Arrays.copyOfRange(this.textureWidths, 1, end);
                                       int[] restHeights = Arrays.copyOfRange(this.textureHeights, 1, end);

                                       for(int count = 0; count < this.particleCount - 1; ++count) {
                                          this.particles.add(new SpriteParticle(3, restIds, restWidths, restHeights));
                                       }
                                    } else if(TextUtils.equals(effectName, "dandelion2")) {
                                       for(int count = 0; count < this.particleCount; ++count) {
                                          this.particles.add(new RotatingTileEffect(2, this.textureIds, this.textureWidths, this.textureHeights));
                                       }
                                    } else if(TextUtils.equals(effectName, "meteor")) {
                                       // Textures 0 and 1 go to the meteors; textures 2 onward go
                                       // to the SpriteParticles.
                                       int[] meteorIds = Arrays.copyOf(this.textureIds, 2);
                                       int[] meteorWidths = Arrays.copyOf(this.textureWidths, 2);
                                       int[] meteorHeights = Arrays.copyOf(this.textureHeights, 2);
                                       int total = this.particleCount;
                                       // Two thirds, rounded up, are meteors: particleCount 10
                                       // gives 10 - 10 / 3 = 7 meteors and 3 sprites.
                                       int meteorCount = total - total / 3;

                                       for(int count = 0; count < meteorCount; ++count) {
                                          this.particles.add(new AnimatedParticle(meteorIds, meteorWidths, meteorHeights));
                                       }

                                       int length = this.textureIds.length;
                                       int[] restIds = Arrays.copyOfRange(this.textureIds, 2, length);
                                       int[] restWidths = Arrays.copyOfRange(this.textureWidths, 2, length);
                                       int[] restHeights = Arrays.copyOfRange(this.textureHeights, 2, length);

                                       for(int count = 0; count < this.particleCount - meteorCount; ++count) {
                                          this.particles.add(new SpriteParticle(4, restIds, restWidths, restHeights));
                                       }
                                    } else if(TextUtils.equals(effectName, "cherry_tree")) {
                                       // One CherryTreeParticle takes texture 0, and particleCount
                                       // - 1 SpriteParticles use every texture from 1 to the end.
                                       int[] firstIds = Arrays.copyOf(this.textureIds, 1);
                                       int[] firstWidths = Arrays.copyOf(this.textureWidths, 1);
                                       int[] firstHeights = Arrays.copyOf(this.textureHeights, 1);
                                       this.particles.add(new CherryTreeParticle(firstIds, firstWidths, firstHeights));
                                       int length = this.textureIds.length;
                                       int[] restIds = Arrays.copyOfRange(this.textureIds, 1, length);
                                       int[] restWidths = Arrays.copyOfRange(this.textureWidths, 1, length);
                                       int[] restHeights = Arrays.copyOfRange(this.textureHeights, 1, length);

                                       for(int count = 0; count < this.particleCount - 1; ++count) {
                                          this.particles.add(new SpriteParticle(0, restIds, restWidths, restHeights));
                                       }
                                    }
                                 } else {
                                    // peach_blossom1, rose2 and green_leaves share this
                                    // RotatingTileEffect form.
                                    for(int count = 0; count < this.particleCount; ++count) {
                                       this.particles.add(new RotatingTileEffect(5, this.textureIds, this.textureWidths, this.textureHeights));
                                    }
                                 }
                              } else {
                                 // music and rock_music share MusicParticle.
                                 for(int count = 0; count < this.particleCount; ++count) {
                                    this.particles.add(new MusicParticle(this.textureIds, this.textureWidths, this.textureHeights));
                                 }
                              }
                           } else {
                              // rain and raindrops share one RotatingTileEffect form.
                              for(int count = 0; count < this.particleCount; ++count) {
                                 this.particles.add(new RotatingTileEffect(4, this.textureIds, this.textureWidths, this.textureHeights));
                              }
                           }

                           // factory stays null on every direct path. That includes names matching
                           // no branch, which add no particles yet still reach hasParticles =
                           // true.
                           factory = null;
                        }

                        if(factory != null) {
                           int[] ids = this.textureIds;
                           int[] widths = this.textureWidths;
                           int[] heights = this.textureHeights;
                           int[] typeNumbers = resourceSetting.typeNumbers;
                           int[] textureIndexes = resourceSetting.textureIndexes;
                           // Mismatched arrays are reported and the method returns at once. No
                           // particles are installed, nothing is drawn this call, and needsRebuild
                           // stays true, so the next call builds again.
                           if(typeNumbers.length != textureIndexes.length) {
                              ErrorReporter.report(StringBuilderUtil.append(new StringBuilder("typeNumbers.length(").append(typeNumbers.length).append(") != textureIndexs.length("), textureIndexes.length, ")"));
                              return;
                           }

                           ArrayList list = new ArrayList();
                           int total = 0;

                           // typeNumbers[type] particles of each type
                           for(int type = 0; type < typeNumbers.length; ++type) {
                              // e.g. typeNumbers {3, 2} creates three type-0 and two type-1
                              // particles, 5 in total. Each create call receives the full
                              // textureIndexes array.
                              for(int count = 0; count < typeNumbers[type]; ++count) {
                                 ++total;
                                 list.add(factory.createFilter(ids, widths, heights, type, textureIndexes));
                              }
                           }

                           // The new list replaces particles outright, and particleCount becomes
                           // the number actually made.
                           this.particles = list;
                           this.particleCount = total;
                           // Registers only if the head of the new list is a GravityParticle.
                           this.registerSensor();
                        }

                        this.hasParticles = true;
                     }
                  } else {
                     // Picture path: textures come from image files, and the default quad scale is
                     // 0.8.
                     float scale = 0.8F;
                     if(effect instanceof LabelledItem) {
                        LabelledItem pictureSetting = (LabelledItem)effect;
                        String name = pictureSetting.effectName;
                        boolean inline = pictureSetting.visible;
                        // flags supplies the particle count for picture_disc. picture_paper and
                        // picture_bubbles replace it with the picture count below.
                        this.particleCount = pictureSetting.flags;
                        if(inline) {
                           scale = pictureSetting.weight;
                        } else {
                           // Size selection 0 keeps 0.8, 2 gives 1.2, and any other value gives
                           // 1.0.
                           int level = EffectConfig.getSizeSelection(this.context, name);
                           if(level != 0) {
                              scale = level == 2 ? 1.2F : 1.0F;
                           }
                        }

                        // The old list is cleared before loading, so a build that stops at break
                        // build leaves no particles.
                        this.particles.clear();
                        ArrayList bitmaps = new ArrayList();
                        // No pictures is signalled by dirty for inline settings and by a
                        // picture-number preference of -1 for stored ones. The texture arrays are
                        // then cleared and particles get null arrays.
                        if(inline ? pictureSetting.dirty
                              : PreferenceManager.getDefaultSharedPreferences(this.context).getInt("pref_picture_effect_picture_number_" + name, 0) == -1) {
                           this.textureIds = null;
                           this.textureHeights = null;
                           this.textureWidths = null;
                        } else {
                           String[] paths;
                           if(inline) {
                              paths = pictureSetting.labels;
                           } else {
                              paths = EffectConfig.getEffectPicturePaths(this.context, name);
                           }

                           // With no configured paths the build ends with an empty list.
                           if(paths == null || paths.length == 0) {
                              break build;
                           }

                           // Missing files and undecodable images are skipped, so there can be
                           // fewer bitmaps than paths.
                           for(int index = 0; index < paths.length; ++index) {
                              if(new File(paths[index]).exists()) {
                                 Bitmap decoded = BitmapFactory.decodeFile(paths[index]);
                                 if(decoded != null) {
                                    // Each image is copied into a mutable ARGB_8888 bitmap before
                                    // upload.
                                    Bitmap bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
                                    if(bitmap != null) {
                                       bitmaps.add(bitmap);
                                    }
                                 }
                              }
                           }

                           // If nothing decoded, the build ends with an empty list.
                           if(bitmaps.size() == 0) {
                              break build;
                           }

                           // createTexture fills size with each bitmap's width and height.
                           this.textureIds = new int[bitmaps.size()];
                           this.textureWidths = new int[bitmaps.size()];
                           this.textureHeights = new int[bitmaps.size()];
                           int[] size = new int[2];

                           for(int index = 0; index < bitmaps.size(); ++index) {
                              this.textureIds[index] = ContextFunctionsKt.createTexture((Bitmap)bitmaps.get(index), size);
                              this.textureWidths[index] = size[0];
                              this.textureHeights[index] = size[1];
                           }
                        }

                        // These two names show one particle per picture, e.g. 3 decoded files give
                        // 3 particles. In the no-pictures case the count is 0.
                        if(TextUtils.equals(effectName, "picture_paper") || TextUtils.equals(effectName, "picture_bubbles")) {
                           this.particleCount = bitmaps.size();
                        }

                        AnimatorBase particle = null;

                        for(int count = 0; count < this.particleCount; ++count) {
                           if(TextUtils.equals(effectName, "picture_paper")) {
                              particle = new SpriteParticle(7, this.textureIds, this.textureWidths, this.textureHeights);
                           } else if(TextUtils.equals(effectName, "picture_disc")) {
                              // Disc particles start with useGallery and needsTextureLoad set, so
                              // the drawing pass can load a random gallery image for them.
                              DiscPictureParticle disc = new DiscPictureParticle(this.textureIds, this.textureWidths, this.textureHeights);
                              particle = disc;
                              disc.useGallery = true;
                              disc.needsTextureLoad = true;
                           } else if(TextUtils.equals(effectName, "picture_bubbles")) {
                              particle = new SpriteParticle(6, this.textureIds, this.textureWidths, this.textureHeights);
                           }

                           // particle stays null for a name matching none of the three, and then
                           // nothing is added.
                           if(particle != null) {
                              particle.scale = scale;
                              this.particles.add(particle);
                           }
                        }

                        this.hasParticles = true;
                     }
                  }
               }
            }
         }

         // Reached after every build attempt except the typeNumbers mismatch, so later calls skip
         // rebuilding and only draw.
         this.needsRebuild = false;
      }

      if(this.hasParticles) {
         GLES20.glUseProgram(this.program);
         // GL_BLEND with GL_ONE, GL_ONE_MINUS_SRC_ALPHA treats source colours as already
         // multiplied by alpha. Texture unit 0 (GL_TEXTURE0) receives every bind below.
         GLES20.glEnable(3042);
         GLES20.glBlendFunc(1, 771);
         GLES20.glActiveTexture(33984);
         GLES20.glEnableVertexAttribArray(this.positionHandle);
         GLES20.glEnableVertexAttribArray(this.texCoordHandle);
         // Sorting under lock keeps touch hit-testing and sensor registration from seeing the list
         // mid-sort.
         synchronized(this.lock) {
            Collections.sort(this.particles, this.zComparator);
         }

         for(int index = 0; index < this.particles.size(); ++index) {
            AnimatorBase particle = (AnimatorBase)this.particles.get(index);
            // Example: resetStartTime at t = 1000, sync at t = 4000, particle started at 500. The
            // new start is 4000 - 1000 + 500 = 3500, so elapsed is still 500, as it was when
            // paused.
            if(this.timeSyncPending) {
               // shift the particle's start by the time spent paused
               particle.syncTime = this.startTime;
               // A zero startTime means resetStartTime was never called, and no shift is applied.
               if(particle.syncTime != 0L) {
                  particle.startTime = System.currentTimeMillis() - particle.syncTime + particle.startTime;
               }

               particle.syncTime = 0L;
            }

            // Fade-in resumes from the current progress. fadeProgress 0.4 backdates fadeStartTime
            // by 200 ms, so the 500 ms ramp reaches 1 in the remaining 300 ms. Fully visible
            // particles are left alone.
            if(this.flipLeft && particle.fadeProgress != 1.0F) {
               particle.fadeStartTime = System.currentTimeMillis() - (long)(particle.fadeProgress * 500.0F);
               particle.fadingIn = true;
               particle.fadingOut = false;
            }

            // Fade-out mirrors it: fadeProgress 0.4 backdates by (1 - 0.4) x 500 = 300 ms, so the
            // ramp resumes at 0.4 and reaches 0 in 200 ms.
            if(this.flipRight && particle.fadeProgress != 0.0F) {
               particle.fadeStartTime = System.currentTimeMillis() - (long)((1.0F - particle.fadeProgress) * 500.0F);
               particle.fadingOut = true;
               particle.fadingIn = false;
            }

            // Gravity particles receive the latest accelerometer values on every pass.
            if(particle instanceof GravityParticle) {
               particle.applyGravity(this.gravity);
            }

            int width = this.viewWidth;
            int height = this.viewHeight;
            // Each particle gets the current surface size and clip values on every pass, so a
            // resize reaches all of them.
            particle.aspectRatio = (float)width / (float)height;
            particle.nearClip = 1.0F;
            particle.farClip = 2.0F;
            particle.viewWidth = width;
            particle.viewHeight = height;
            // initialize runs once per particle object.
            if(!particle.initialized) {
               particle.initialize();
               particle.initialized = true;
            }

            // A particle that asks to restart is re-seeded in the block below.
            if(particle.shouldRestart()) {
               particle.needsUpdate = true;
            }

            // Re-seeds the particle in a fixed sequence, and startTime 0 restarts its clock just
            // after. Each range is the absolute distance between start and end, e.g. startX 0.8
            // and endX -0.2 give rangeX 1.0.
            if(particle.needsUpdate) {
               particle.startTime = 0L;
               particle.resetState();
               particle.initSize();
               particle.initPosition();
               particle.initAlpha();
               particle.computeRangeX();
               float start = particle.startX;
               float end = particle.endX;
               particle.rangeX = end >= start ? end - start : start - end;
               particle.computeRangeY();
               start = particle.startY;
               end = particle.endY;
               particle.rangeY = end >= start ? end - start : start - end;
               start = particle.startZ;
               end = particle.endZ;
               particle.rangeZ = end >= start ? end - start : start - end;
               particle.computeRangeZ();
               start = particle.startScale;
               end = particle.endScale;
               particle.rangeScale = end >= start ? end - start : start - end;
               particle.initRotation();
               particle.initDurations();
               particle.initInterpolators();
               particle.initOffsets();
               particle.initAxes();
               particle.initTransform();
               particle.initFlags();
               // Static particles skip resetMotion.
               if(!particle.isStatic) {
                  particle.resetMotion();
               }

               particle.needsUpdate = false;
            }

            if(particle.startTime == 0L) {
               particle.startTime = System.currentTimeMillis();
            }

            // elapsed is milliseconds since the particle's start. Duration 3000 and elapsed 1500
            // give fraction 0.5; a duration of 0 or less leaves fraction unchanged.
            int elapsed = particle.elapsed = (int)(System.currentTimeMillis() - particle.startTime);
            if(particle.duration > 0) {
               particle.fraction = (float)elapsed / (float)particle.duration;
            }

            particle.updateStart();
            particle.updateEnd();
            particle.updateSample();
            // Rotating particles interpolate their angle between startAngle and endAngle with the
            // eased fraction.
            if(particle.isRotating()) {
               float interpolation = particle.interpolator.getInterpolation(particle.fraction);
               particle.currentAngle = AnimatorBase.interpolate(particle.startAngle, particle.endAngle, interpolation);
            }

            // Fade-out progress falls from 1 to 0 over 500 ms after fadeStartTime and is clamped
            // at 0, which ends the fade.
            if(particle.fadingOut && (particle.fadeProgress = 1.0F - (float)(System.currentTimeMillis() - particle.fadeStartTime) / 500.0F) < 0.0F) {
               particle.fadeProgress = 0.0F;
               particle.fadingOut = false;
            }

            // Fade-in progress rises from 0 to 1 over 500 ms and is clamped at 1.
            if(particle.fadingIn && (particle.fadeProgress = (float)(System.currentTimeMillis() - particle.fadeStartTime) / 500.0F) > 1.0F) {
               particle.fadeProgress = 1.0F;
               particle.fadingIn = false;
            }

            particle.updateFrame();
            // Particles past the end of their run (fraction > 1) are not drawn until shouldRestart
            // re-seeds them.
            if(!(particle.fraction > 1.0F)) {
               float scale = particle.scale;
               // A scale-1 quad at z 0 covers getWidth() x getHeight() pixels. On 1080 x 1920
               // (ratio 0.5625), a 216 x 192 particle gives half-extents 0.2 x 0.5625 = 0.1125 and
               // 0.1. From z 2 this frustum sees x -0.5625..0.5625 and y -1..1 at z 0, so the quad
               // spans 216 by 192 pixels.
               this.scaleX = (float)particle.getWidth() / (float)this.viewWidth * this.aspectRatio;
               float scaleY = (float)particle.getHeight() / (float)this.viewHeight;
               this.vertexCoords[0] = -scale * this.scaleX;
               this.vertexCoords[1] = scale * scaleY;
               this.vertexCoords[3] = -scale * this.scaleX;
               this.vertexCoords[4] = -scale * scaleY;
               this.vertexCoords[6] = scale * this.scaleX;
               this.vertexCoords[7] = scale * scaleY;
               this.vertexCoords[9] = scale * this.scaleX;
               this.vertexCoords[10] = -scale * scaleY;
               // Rewinds before and after put so GL reads from the first element.
               this.vertexBuffer.position(0);
               this.vertexBuffer.put(this.vertexCoords);
               this.vertexBuffer.position(0);
               float[] coords = this.texCoords;
               // Unflipped corners get (0,0), (0,1), (1,0), (1,1). isFlippedX swaps u and
               // isFlippedY swaps v, mirroring the image.
               coords[0] = particle.isFlippedX() ? 1.0F : 0.0F;
               coords[1] = particle.isFlippedY() ? 1.0F : 0.0F;
               coords[2] = particle.isFlippedX() ? 1.0F : 0.0F;
               coords[3] = particle.isFlippedY() ? 0.0F : 1.0F;
               coords[4] = particle.isFlippedX() ? 0.0F : 1.0F;
               coords[5] = particle.isFlippedY() ? 1.0F : 0.0F;
               coords[6] = particle.isFlippedX() ? 0.0F : 1.0F;
               coords[7] = particle.isFlippedY() ? 0.0F : 1.0F;
               this.texCoordBuffer.position(0);
               this.texCoordBuffer.put(coords);
               this.texCoordBuffer.position(0);
               float[] view = this.viewMatrix;
               Matrix.setIdentityM(view, 0);
               float ratio = (float)this.viewWidth / (float)this.viewHeight;
               // The projection is rebuilt for every particle because a rotating particle's angle
               // is applied to it.
               Matrix.frustumM(this.projectionMatrix, 0, -ratio / 2.0F, ratio / 2.0F, -0.5F, 0.5F, 1.0F, 10.0F);
               // Rotating about z inside the projection turns the quad about the screen's centre
               // axis, not about the particle's own centre.
               if(particle.isRotating()) {
                  Matrix.rotateM(this.projectionMatrix, 0, particle.currentAngle, 0.0F, 0.0F, 1.0F);
               }

               // Camera at z 2 looking at the origin with y up, then moved to the particle's
               // position.
               Matrix.setLookAtM(view, 0, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
               Matrix.translateM(view, 0, particle.posX, particle.posY, particle.posZ);
               // With a pivot, the spin turns around (pivotX, pivotY) instead of the particle's
               // origin.
               if(particle.hasPivot()) {
                  Matrix.translateM(view, 0, particle.pivotX, particle.pivotY, 0.0F);
                  Matrix.rotateM(view, 0, particle.spinAngle, particle.axisX, particle.axisY, particle.axisZ);
                  Matrix.translateM(view, 0, -particle.pivotX, -particle.pivotY, -0.0F);
               } else {
                  Matrix.rotateM(view, 0, particle.spinAngle, particle.axisX, particle.axisY, particle.axisZ);
               }

               Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, view, 0);
               if(particle instanceof DiscPictureParticle) {
                  DiscPictureParticle disc = (DiscPictureParticle)particle;
                  if(disc.textures == null) {
                     // disc without its own textures shows a random gallery picture
                     if(disc.needsTextureLoad) {
                        // Loading happens once per needsTextureLoad flag. deleteTextures empties
                        // textureIds first, so if the load fails nothing is bound here and unit 0
                        // keeps its previous binding.
                        this.deleteTextures();
                        this.loadRandomGalleryTexture();
                        disc.needsTextureLoad = false;
                     }

                     int[] ids = this.textureIds;
                     if(ids != null && ids.length == 1) {
                        GLES20.glBindTexture(3553, ids[0]);
                     }
                  } else {
                     int[] textures = particle.textures;
                     // Bind the id at the particle's current textureIndex; a null array binds 0.
                     GLES20.glBindTexture(3553, textures == null ? 0 : textures[particle.textureIndex]);
                  }
               } else {
                  int[] textures = particle.textures;
                  GLES20.glBindTexture(3553, textures == null ? 0 : textures[particle.textureIndex]);
               }

               GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.mvpMatrix, 0);
               // No array is enabled for alphaHandle here, so glVertexAttrib1f supplies one value
               // for all four vertices: particle alpha times fade progress.
               GLES20.glVertexAttrib1f(this.alphaHandle, particle.alpha * particle.fadeProgress);
               GLES20.glVertexAttribPointer(this.positionHandle, 3, 5126, false, 0, this.vertexBuffer);
               GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 0, this.texCoordBuffer);
               // GL_FLOAT data drawn as a GL_TRIANGLE_STRIP of 12 / 3 = 4 vertices, forming two
               // triangles.
               GLES20.glDrawArrays(5, 0, this.vertexCoords.length / 3);
            }
         }

         // One-shot flags are cleared only after every particle has seen them.
         this.timeSyncPending = false;
         this.flipRight = false;
         this.flipLeft = false;
         GLES20.glDisableVertexAttribArray(this.positionHandle);
         GLES20.glDisableVertexAttribArray(this.texCoordHandle);
         GLES20.glDisable(3042);
      }

   }

   /**
    * Hit-tests a touch against the particles of a picture effect. It reports a "picture_disc"
    * event for the first visible particle whose bounds contain the point. offset is subtracted
    * first to make the point view-relative.
    */
   @Override
   public final void onTouchDown(float x, float y, int[] offset) {
      if(this.setting instanceof LabelledItem) {
         float localX = x - (float)offset[0];
         float localY = y - (float)offset[1];
         float halfWidth = (float)this.viewWidth / 2.0F;
         // Maps into quad space. On 1080 x 1920 with offset (0, 0), a touch at (810, 480) gives x
         // = (810 - 540) / 540 x 0.5625 = 0.28125 and y = (960 - 480) / 960 = 0.5.
         this.touchX = (localX - halfWidth) / halfWidth * this.aspectRatio;
         float halfHeight = (float)this.viewHeight / 2.0F;
         this.touchY = (halfHeight - localY) / halfHeight;
         synchronized(this.lock) {
            for(AnimatorBase particle : (ArrayList<AnimatorBase>)this.particles) {
               // A particle with alpha x fadeProgress = 0 can't be hit.
               if(particle.alpha * particle.fadeProgress != 0.0F) {
                  float pointX = this.touchX;
                  float pointY = this.touchY;
                  RectF bounds = particle.bounds;
                  float left = bounds.left;
                  float right = bounds.right;
                  // Bounds use y-up order, so only rectangles with left < right and bottom < top
                  // are tested. Left and bottom edges count as inside; right and top edges don't.
                  if(left < right) {
                     float bottom = bounds.bottom;
                     float top = bounds.top;
                     if(bottom < top && pointX >= left && pointX < right && pointY >= bottom && pointY < top) {
                        EventReporter.reportEvent(this.context, "picture_disc");
                        return;
                     }
                  }
               }
            }

            return;
         }
      }

   }

   /**
    * Consumes no touch events; always returns false.
    */
   @Override
   public final boolean onTouchEvent(MotionEvent event, int[] offset) {
      event.getAction();
      return false;
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   /**
    * Copies accelerometer x, y, z into gravity for the next drawing pass. Other sensor types are
    * ignored.
    */
   @Override
   public final void onSensorChanged(SensorEvent event) {
      if(event.sensor.getType() == 1) {
         float[] values = event.values;
         float[] gravity = this.gravity;
         gravity[0] = values[0];
         gravity[1] = values[1];
         gravity[2] = values[2];
      }

   }

   /**
    * Acts only for picture settings. The mode is the per-effect screen selection stored for the
    * effect's name.
    */
   @Override
   public final void updateFlipFlags(int page, int homePage) {
      if(this.setting instanceof LabelledItem) {
         int mode = EffectConfig.getScreenSelection(this.context, ((LabelledItem)this.setting).effectName);
         // Mode -2 fades in on every page. Mode -1 fades in only on the home page, where page
         // equals homePage. Any other mode fades in only on the page equal to it. Every other
         // case fades out.
         if(mode == -2) {
            this.flipLeft = true;
            this.flipRight = false;
         } else if(mode == -1) {
            if(page == homePage) {
               this.flipLeft = true;
               this.flipRight = false;
            } else {
               this.flipLeft = false;
               this.flipRight = true;
            }
         } else if(mode == page) {
            this.flipLeft = true;
            this.flipRight = false;
         } else {
            this.flipLeft = false;
            this.flipRight = true;
         }
      }

   }
}
