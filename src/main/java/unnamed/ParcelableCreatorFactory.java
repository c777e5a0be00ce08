/*
 * One Parcelable.Creator implementation serves fifteen parcelable classes, picked by the type code
 * given to the constructor. createFromParcel calls that class's Parcel constructor, and newArray
 * builds an array of the same class. Both switches must therefore keep the same mapping from code
 * to class. Codes 0 to 13 each map to one class, and every other value, including negatives, maps
 * to WallpaperColorWrap.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.shape.IconShapeOption;
import com.android.wallpaper.model.DefaultWallpaperInfo;
import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.midelor.clean.model.AndroidAppProcess;
import com.midelor.clean.model.AndroidProcess;
import com.midelor.clean.model.Cgroup;
import com.midelor.clean.model.ProcFile;
import com.midelor.clean.model.Status;

import pl.droidsonroids.gif.GifAnimationMetaData;

public final class ParcelableCreatorFactory implements Parcelable.Creator {
    /**
     * The code is fixed for the creator's life; for example, code 9 always yields IconShapeOption
     * objects.
     */
    public final int type;

    public ParcelableCreatorFactory(int type) {
        this.type = type;
    }

    @Override 
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new AndroidAppProcess(parcel);
            case 1:
                return new AndroidProcess(parcel);
            case 2:
                return new Cgroup(parcel);
            case 3:
                return new DefaultWallpaperInfo(parcel);
            case 4:
                return new GifAnimationMetaData(parcel);
            case 5:
                return new IconBackOption(parcel);
            case 6:
                return new IconDecOption(parcel);
            case 7:
                return new IconMarkBean(parcel);
            case 8:
                return new IconShadowOption(parcel);
            case 9:
                return new IconShapeOption(parcel);
            case 10:
                return new ImageWallpaperInfo(parcel);
            case 11:
                return new NetworkWallpaperInfo(parcel);
            case 12:
                return new ProcFile(parcel);
            case 13:
                return new Status(parcel);
            // The default branch covers code 14 and every code that has no case.
            default:
                return new WallpaperColorWrap(parcel);
        }
    }

    @Override 
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new AndroidAppProcess[size];
            case 1:
                return new AndroidProcess[size];
            case 2:
                return new Cgroup[size];
            case 3:
                return new DefaultWallpaperInfo[size];
            case 4:
                return new GifAnimationMetaData[size];
            case 5:
                return new IconBackOption[size];
            case 6:
                return new IconDecOption[size];
            case 7:
                return new IconMarkBean[size];
            case 8:
                return new IconShadowOption[size];
            case 9:
                return new IconShapeOption[size];
            case 10:
                return new ImageWallpaperInfo[size];
            case 11:
                return new NetworkWallpaperInfo[size];
            case 12:
                return new ProcFile[size];
            case 13:
                return new Status[size];
            // Mirrors the default branch of createFromParcel.
            default:
                return new WallpaperColorWrap[size];
        }
    }
}
