/*
 * One Parcelable.Creator serving fifteen types chosen by kind: 0 to 13 each name one type and any
 * other value means WrappedParcelable. newArray and createFromParcel switch on the same numbering,
 * so a kind must map to the same type in both. Some types read themselves through a Parcel
 * constructor; for the others the fields are read here, and since a Parcel is read in sequence
 * with no field names, that order must match the order the type writes them.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.customization.picker.data.config.LauncherResetConfig;
import com.android.customization.picker.data.config.LayoutGravity;
import com.android.customization.picker.data.config.WidgetConfig;
import com.android.wallpaper.model.AppResourceWallpaperInfo;
import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.entry.Image;
import com.lib.liveeffect.fingerslideanim.MagicFingerItem;
import com.midelor.clean.model.ControlGroup;
import com.midelor.clean.model.Stat;
import com.midelor.clean.model.Statm;
import com.midelor.compat.ComponentKey;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object[] newArray(int size) {
        switch(this.kind) {
            case 0:
                // Each case returns a typed array of the requested size, which is what Parcel
                // needs when reading typed arrays.
                return new AppResourceWallpaperInfo[size];
            case 1:
                return new ComponentKey[size];
            case 2:
                return new ControlGroup[size];
            case 3:
                return new CropBitmapItem[size];
            case 4:
                return new CurrentWallpaperInfoVN[size];
            case 5:
                return new IconMaskOption[size];
            case 6:
                return new IconStrokeOption[size];
            case 7:
                return new Image[size];
            case 8:
                return new LauncherResetConfig[size];
            case 9:
                return new MagicFingerItem[size];
            case 10:
                return new ResultReceiver[size];
            case 11:
                return new Stat[size];
            case 12:
                return new Statm[size];
            case 13:
                return new WidgetConfig[size];
            // Every kind outside 0 to 13 lands in the default branch, here and in
            // createFromParcel.
            default:
                return new WrappedParcelable[size];
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        AppResourceWallpaperInfo info;
        switch(this.kind) {
            case 0:
                // The constructor consumes its part of the parcel first; the string and two ints
                // read next must follow it directly.
                info = new AppResourceWallpaperInfo(source);
                info.e = source.readString();
                info.c = source.readInt();
                info.d = source.readInt();
                return info;
            case 1:
                return new ComponentKey(source);
            case 2:
                return new ControlGroup(source);
            case 3:
                CropBitmapItem item = new CropBitmapItem();
                item.a = source.readString();
                item.b = source.readString();
                // The boolean travels as a byte: 0 reads as false, any other value as true.
                item.d = source.readByte() != 0;
                item.c = (Uri) source.readParcelable((ClassLoader) null);
                return item;
            case 4:
                // After the constructor's part come a string list, an int, two strings and two
                // ints, in that order.
                CurrentWallpaperInfoVN wallpaperInfo = new CurrentWallpaperInfoVN(source);
                ArrayList collections = new ArrayList();
                source.readStringList(collections);
                wallpaperInfo.c = collections;
                wallpaperInfo.h = source.readInt();
                wallpaperInfo.d = source.readString();
                wallpaperInfo.g = source.readString();
                wallpaperInfo.e = source.readInt();
                wallpaperInfo.f = source.readInt();
                return wallpaperInfo;
            case 5:
                return new IconMaskOption(source);
            case 6:
                return new IconStrokeOption(source);
            case 7:
                Image image = new Image();
                image.a = source.readString();
                image.b = source.readLong();
                image.c = source.readString();
                image.d = source.readLong();
                return image;
            case 8:
                // A count prefix, then that many WidgetConfig records, each read with
                // WidgetConfig's own creator.
                int count = source.readInt();
                ArrayList widgets = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    widgets.add(WidgetConfig.CREATOR.createFromParcel(source));
                }
                // Gravity travels as its enum constant name; valueOf throws
                // IllegalArgumentException for a name with no matching constant.
                LayoutGravity gravity = LayoutGravity.valueOf(source.readString());
                // The flag travels as an int where any non-zero value means true.
                boolean flag = source.readInt() != 0;
                int number = source.readInt();
                long longValue = source.readLong();
                return new LauncherResetConfig(widgets, gravity, flag, number, longValue);
            case 9:
                return new MagicFingerItem(source);
            case 10:
                // Rebuilds the receiver's callback from a binder: null when no binder was written,
                // the local ResultCallback object itself when queryLocalInterface finds it in this
                // process, and otherwise a proxy that forwards calls to the remote binder.
                ResultReceiver receiver = new ResultReceiver();
                IBinder binder = source.readStrongBinder();
                ResultCallback callback = null;
                if (binder != null) {
                    IInterface iinterface = binder.queryLocalInterface(ResultCallback.DESCRIPTOR);
                    if (iinterface != null && iinterface instanceof ResultCallback) {
                        callback = (ResultCallback)iinterface;
                    } else {
                        ResultCallbackProxy proxy = new ResultCallbackProxy();
                        callback = proxy;
                        proxy.remote = binder;
                    }
                }

                receiver.a = callback;
                return receiver;
            case 11:
                return new Stat(source);
            case 12:
                return new Statm(source);
            case 13:
                // Java evaluates arguments left to right, so the four strings and then the four
                // ints are read in exactly this order.
                return new WidgetConfig(source.readString(), source.readString(), source.readString(), source.readString(), source.readInt(), source.readInt(), source.readInt(), source.readInt());
            default:
                return new WrappedParcelable(source);
        }
    }
}
