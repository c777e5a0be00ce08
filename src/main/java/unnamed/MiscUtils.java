/*
 * Static helpers with no shared state besides the closedEmpty constant: bitmap decoding and
 * recoloring, palette-based contrast color selection, hex and character utilities, range checks,
 * query-string HTTP fetching, TLS name parsing and coroutine plumbing. fetchUrlAsString reads the
 * stream that openConnectionWithQuery opens, and pickContrastColor ranks swatches with getPriority
 * and isMidTone. Subclasses must supply createFilter; every other member is static.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

public abstract class MiscUtils
{
    public static final ShapePath closedEmpty;

    /**
     * setPackage limits delivery to receivers in the caller's own package, so the UPDATE_ICONS
     * broadcast does not reach other apps.
     */
    public static void sendUpdateIconsBroadcast(Context context) {
        Intent intent = new Intent("UPDATE_ICONS");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Formats i as unsigned hex by mapping its eight 4-bit groups, most significant first, through
     * ListUtil.hexDigits. Zero returns early because the skip loop would otherwise leave nothing.
     * Masking with 0xf discards sign-extended bits, so -1 yields eight copies of digits[15].
     */
    public static final String toHexString(int i) {
        if (i == 0) {
            return "0";
        }
        char[] digits = ListUtil.hexDigits;
        char chars[] = new char[8];
        chars[0] = digits[i >> 28 & 0xf];
        chars[1] = digits[i >> 24 & 0xf];
        chars[2] = digits[i >> 20 & 0xf];
        chars[3] = digits[i >> 16 & 0xf];
        chars[4] = digits[i >> 12 & 0xf];
        chars[5] = digits[i >> 8 & 0xf];
        chars[6] = digits[i >> 4 & 0xf];
        chars[7] = digits[i & 0xf];
        int start = 0;
        // skip leading zeros
        while (start < 8 && chars[start] == '0') {
            start++;
        }
        if (start < 0) {
            RangeErrors.report(StringHelper.concat(start, "startIndex: ", ", endIndex: 8, size: 8"));
            return null;
        }
        if (start > 8) {
            ErrorReporter.report(StringHelper.concat(start, "startIndex: ", " > endIndex: 8"));
            return null;
        }
        return new String(chars, start, 8 - start);
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown unchanged and checked
     * exceptions escape methods that don't declare them. The RuntimeException return type only
     * lets callers write throw rethrow(t).
     */
    private static  <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * The getClass calls throw NullPointerException on a null array before any comparison. A count
     * of 0 returns true, and an index past either array's end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final boolean regionMatches(byte first[], int firstOffset, byte second[], int secondOffset, int count) {
        first.getClass();
        second.getClass();
        for (int index = 0; index < count; index++) {
            if (first[index + firstOffset] != second[index + secondOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks that byteCount l2 at offset l1 fits in size l. OR-ing l1 and l2 gives a negative
     * value if either is negative, so one test rejects both, and l - l1 < l2 cannot overflow the
     * way l1 + l2 could. Example: size 10, offset 4, count 7 throws, since 10 - 4 = 6 < 7.
     */
    public static final void checkOffsetAndCount(long l, long l1, long l2) {
        if ((l1 | l2) < 0L || l1 > l || l - l1 < l2) {
            throw new ArrayIndexOutOfBoundsException(ExprHelper.longBuilder("size=", l, " offset=").append(l1)
                    .append(" byteCount=").append(l2).toString());
        }
    }

    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(StringHelper.startBuilder(radix, "radix ", " was not in valid range ")
                    .append(new NumberRange(2, 36, 1)).toString());
        }
    }

    /**
     * A transform takes precedence and must return a CharSequence. Without one, CharSequence
     * values and null are appended directly (StringBuilder writes null as "null"), a Character as
     * a single char, and anything else through toString.
     */
    public static void appendTo(StringBuilder appendable, Object value, Action transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(value));
            return;
        }
        if (value == null ? true : value instanceof CharSequence)
            appendable.append((CharSequence) value);
        else
        if (value instanceof Character)
            appendable.append(((Character) value).charValue());
        else
            appendable.append((CharSequence) value.toString());
    }

    public static Object collectOn(FlowSource flow, Operation operation, ContinuationImpl continuation) {
        int capacity = FlowDefaults.defaultCapacity;
        LambdaCollector collector = new LambdaCollector(operation, null);
        OverflowPolicy policy;
        Object result = RuntimeHelpers.fuse(new ChannelFlowImpl(collector, flow, Contexts.empty, -2, policy = OverflowPolicy.SUSPEND),
                null, 0, policy, 1).collect(NoOpCollector.instance, continuation);
        UnitObject unit = UnitObject.INSTANCE;
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Any collect result other than the suspended marker becomes the unit value, so callers
        // only ever see COROUTINE_SUSPENDED or UnitObject.INSTANCE.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    /**
     * A ContinuationBase builds the continuation itself. Otherwise completion's context selects
     * EmptyContextCoroutine for the empty context or ContextCoroutine for any other. getClass
     * throws early on a null operation.
     */
    public static CoroutineScopeLike createCoroutine(CoroutineScopeLike receiver, CoroutineScopeLike completion, Operation operation) {
        operation.getClass();
        if (operation instanceof ContinuationBase)
        {
            return ((ContinuationBase) operation).create(receiver, completion);
        }
        Context2 context = completion.getContext();
        if (context == Contexts.empty) {
            return new EmptyContextCoroutine(completion, receiver, operation);
        }
        return new ContextCoroutine(completion, context, operation, receiver);
    }

    public static Object invokeWithContinuation(Operation operation, Object receiver, CoroutineScopeLike completion) {
        operation.getClass();
        Context2 context = completion.getContext();
        ContinuationBase wrapper = context == Contexts.empty
                ? new EmptyContextStarter(completion)
                : new ContextStarter(completion, context);
        ArityChecks.check(2, operation);
        return operation.invoke(receiver, wrapper);
    }

    /**
     * A bounds-only pass reads the size, then the factor doubles while both scaled sides still
     * exceed the request. Example: 4000 x 3000 with a 1000 x 1000 request goes 1, 2, 4 and stops
     * at 3000 / 4 = 750, so inSampleSize is 4.
     */
    public static Bitmap decodeSampledResource(Resources resources, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int height = options.outHeight;
        int width = options.outWidth;
        float f = 1.0F;
        if (height > reqHeight || width > reqWidth)
        {
            for (; height / f > reqHeight && width / f > reqWidth; f *= 2.0F);
        }
        options.inSampleSize = (int)f;
        // This flag must be cleared before the second decode; otherwise that decode would again
        // return null with only the bounds filled in.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    /**
     * StableFlow and WrappedFlow instances come back unchanged, so repeated calls never nest
     * wrappers; any other flow gets one new WrappedFlow.
     */
    public static final FlowSource wrapFlow(FlowSource flow) {
        if (flow instanceof StableFlow)
        {
            return flow;
        }
        if (flow instanceof WrappedFlow)
        {
            return flow;
        } else
        {
            return new WrappedFlow(flow);
        }
    }

    /**
     * Picks a palette swatch whose luminance ratio against the constant background -13619152 is
     * above 2.2, then searches its LAB lightness for a contrast above 4.5. With no qualifying
     * swatch, the fixed color -526345 is returned.
     */
    public static int pickContrastColor(Palette palette) {
        List list = palette.getSwatches();
        int size = list.size();
        int step = 0;
        Palette.Swatch best = null;
        for (int index = 0; index < size; index++) {
            Palette.Swatch swatch = (Palette.Swatch) list.get(index);
            int color = swatch.getRgb();
            if (Color.alpha(-13619152) != 255) {
                ErrorReporter.report("background can not be translucent");
                return 0;
            }
            if (Color.alpha(color) < 255) {
                // blend the translucent swatch over the background
                float alpha = (float) Color.alpha(color) / 255F;
                float backgroundAlpha = (float) Color.alpha(-13619152) / 255F;
                float inverse = 1.0F - alpha;
                float red = (float) Color.red(color) * alpha;
                float blendedRed = ExprHelper.blend(backgroundAlpha, Color.red(-13619152), inverse, red);
                float green = (float) Color.green(color) * alpha;
                float blendedGreen = ExprHelper.blend(backgroundAlpha, Color.green(-13619152), inverse, green);
                float blue = alpha * (float) Color.blue(color);
                // The result alpha is backgroundAlpha * (1 - alpha) + alpha. The background has
                // already passed the opacity check, so this equals 1 and the blended color is
                // opaque.
                color = Color.argb((int) ((backgroundAlpha * inverse + alpha) * 255F), (int) blendedRed, (int) blendedGreen,
                        (int) ExprHelper.blend(backgroundAlpha, Color.blue(-13619152), inverse, blue));
            }
            double luminance = ColorUtils.calculateLuminance(color) + 0.05D;
            double backgroundLuminance = ColorUtils.calculateLuminance(-13619152) + 0.05D;
            if (!(Math.max(luminance, backgroundLuminance) / Math.min(luminance, backgroundLuminance) <= (double) 2.2F)) {
                if (best != null) {
                    float[] hsl = swatch.getHsl();
                    boolean bestMidTone = isMidTone(best.getHsl());
                    boolean midTone = isMidTone(hsl);
                    // The current best stays unless the new swatch is better. A swatch with
                    // isMidTone false beats one with it true, and true never replaces false.
                    // Within the same group, only a strictly higher getPriority replaces, so ties
                    // keep the earlier swatch.
                    if ((getPriority(best) >= getPriority(swatch) || midTone && !bestMidTone) && (!bestMidTone || midTone)) {
                        continue;
                    }
                }
                best = swatch;
            }
        }

        if (best == null) {
            return -526345;
        }
        int color = best.getRgb();
        if (ColorUtils.calculateContrast(color, -13619152) >= 4.5D) {
            return color;
        }
        double lab[] = new double[3];
        ColorUtils.colorToLAB(color, lab);
        double low = 0.0D;
        double high;
        // Sets the lightness range. If -1 contrasts more with the background than -16777216 does,
        // the search runs between 100 and the swatch's lightness; otherwise it runs between 0 and
        // that lightness. The a and b channels stay fixed.
        if (ColorUtils.calculateContrast(-1, -13619152) > ColorUtils.calculateContrast(-16777216, -13619152))
        {
            low = 100.0D;
            high = lab[0];
        } else
        {
            high = lab[0];
        }
        double labA = lab[1];
        double labB = lab[2];
        // binary search on lightness for the required contrast
        for (; step < 15 && !(Math.abs(high - low) <= 1e-05); step++)
        {
            // A midpoint whose contrast beats 4.5 becomes low; otherwise it becomes high. After 15
            // steps, or once the range is under 1e-5, the color at low is returned: the last
            // passing midpoint, or the starting bound if none passed.
            double middle = (low + high) / 2D;
            if (ColorUtils.calculateContrast(ColorUtils.LABToColor(middle, labA, labB), -13619152) > 4.5D)
            {
                low = middle;
            } else
            {
                high = middle;
            }
        }

        return ColorUtils.LABToColor(low, labA, labB);
    }

    /**
     * Population is cut to 80% and rounded when hue is 43 to 45, saturation 0.9 to 1.0 and
     * lightness 0.55 to 0.65, all inclusive; for example, 100 becomes 80.
     */
    public static final int getPriority(Palette.Swatch swatch) {
        float hsl[] = swatch.getHsl();
        int population = swatch.getPopulation();
        float hue = hsl[0];
        if (!(43F > hue) && !(hue > 45F)) {
            float saturation = hsl[1];
            if (!(0.9F > saturation) && !(saturation > 1.0F)) {
                float lightness = hsl[2];
                if (!(0.55F > lightness) && !(lightness > 0.65F)) {
                    population = RuntimeHelpers.roundToInt(population * 0.8F);
                }
            }
        }
        return population;
    }

    /**
     * The switch narrows by hashCode and equals confirms the match, so matching is exact and
     * case-sensitive. Any other name goes to ErrorReporter.report, and if that call returns, the
     * result is null.
     */
    public static TlsProtocol parseTlsVersion(String s) {
        s.getClass();
        switch (s.hashCode()) {
            case 79201641:
                if (s.equals("SSLv3"))
                    return TlsProtocol.SSL_3_0;
                break;

            case -503070501:
                if (s.equals("TLSv1.3"))
                    return TlsProtocol.TLS_1_3;
                break;

            case -503070502:
                if (s.equals("TLSv1.2"))
                    return TlsProtocol.TLS_1_2;
                break;

            case -503070503:
                if (s.equals("TLSv1.1"))
                    return TlsProtocol.TLS_1_1;
                break;

            case 79923350:
                if (s.equals("TLSv1"))
                    return TlsProtocol.TLS_1_0;
                break;
        }
        ErrorReporter.report("Unexpected TLS version: ".concat(s));
        return null;
    }

    /**
     * Everything except exactly "GET" and "HEAD" returns true, including lower-case "get"; a null
     * method throws from getClass.
     */
    public static final boolean hasRequestBody(String s) {
        s.getClass();
        return !s.equals("GET") && !s.equals("HEAD");
    }

    public static final Object unboxResult(Object obj) {
        return obj instanceof CompletedState ? SupportHelpers.failure(((CompletedState) obj).cause) : obj;
    }

    /**
     * The state is read once through stateUpdater and turned into a FailureResult or the
     * successful value. Without flag, target is resumed directly. With flag, target must be a
     * DispatchedWrapper: its inner continuation resumes inside the context entered with
     * countOrElement, and finally restores that context even when resumeWith throws, unless an
     * undispatched coroutine exists and its clearThreadContext returns false.
     */
    public static final void resumeWithResult(Continuation source, CoroutineScopeLike target, boolean flag) {
        Object result;
        Object state = Continuation.stateUpdater.get(source);
        Throwable error = source.getExceptionalResult(state);
        if (error != null) {
            result = new FailureResult(error);
        } else {
            result = source.getSuccessfulResult(state);
        }
        if (!flag) {
            target.resumeWith(result);
        } else {
            target.getClass();
            DispatchedWrapper wrapper = (DispatchedWrapper) target;
            CoroutineScopeLike delegate = wrapper.continuation;
            Object countOrElement = wrapper.countOrElement;
            Context2 context = delegate.getContext();
            Object oldValue = StateFlows.enterContext(context, countOrElement);
            UndispatchedCoroutine undispatched = null;
            if (oldValue != StateFlows.noElements)
            {
                undispatched = UndispatchedHelpers.update(delegate, context, oldValue);
            }
            try {
                delegate.resumeWith(result);
            } finally {
                if (undispatched == null || undispatched.clearThreadContext())
                {
                    StateFlows.exitContext(context, oldValue);
                }
            }
        }
    }

    /**
     * Returns intercepted() of a ContinuationImpl when that is non-null, otherwise the argument
     * itself.
     */
    public static CoroutineScopeLike intercepted(CoroutineScopeLike continuation) {
        continuation.getClass();
        ContinuationImpl impl = null;
        if (continuation instanceof ContinuationImpl)
        {
            impl = (ContinuationImpl) continuation;
        }
        if (impl != null)
        {
            CoroutineScopeLike next = impl.intercepted();
            if (next != null)
            {
                return next;
            }
        }
        return continuation;
    }

    public abstract AnimatorBase createFilter(int first[], int second[], int third[], int count, int fourth[]);

    /**
     * readLine drops line terminators and none are added back, so a body of a, newline, b comes
     * back as "ab". A null stream gives "". Stream and reader are closed in finally, and any
     * failure, checked or not, is rethrown unchanged through rethrow.
     */
    public static String fetchUrlAsString(Bundle bundle, String s) {
        try {
            InputStream stream = null;
            BufferedReader reader = null;
            try {
                stream = openConnectionWithQuery(bundle, s);
                if (stream == null) {
                    return "";
                }
                reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                return buffer.toString();
            } finally {
                IoUtils.closeQuietly(stream);
                if (reader != null)
                    try {
                        reader.close();
                    } catch (IOException ignored) { }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * inSampleSize is the larger of the rounded width and height ratios, and at least 1. Example:
     * 4000 x 3000 for a 1000 x 1000 request gives ratios 4 and 3, so 4. Out-of-memory errors and
     * exceptions in the real decode yield null.
     */
    public static Bitmap decodeSampledFile(int reqWidth, int reqHeight, String s) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(s, options);
        int widthRatio = (int)((double) options.outWidth / reqWidth + 0.5D);
        int heightRatio = (int)((double) options.outHeight / reqHeight + 0.5D);
        if (heightRatio > widthRatio)
        {
            widthRatio = heightRatio;
        }
        if (widthRatio > 1)
        {
            sampleSize = widthRatio;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            options.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeFile(s, options);
        } catch (OutOfMemoryError outofmemoryerror) {
        } catch (Exception exception) {
        }
        return bitmap;
    }

    /**
     * Maps OutOfMemoryError and any Exception to null, in addition to decodeFile's own null for
     * files it cannot decode.
     */
    public static Bitmap decodeFileSafely(String s) {
        try {
            return BitmapFactory.decodeFile(s);
        } catch (OutOfMemoryError outofmemoryerror) {
            return null;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Returns 0 when the theme does not define the attribute. The TypedArray is recycled right
     * after reading and must not be used afterwards.
     */
    public static int getThemeColor(int i, Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[] {
            i
        });
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    /**
     * Query pairs follow '?' in keySet order, joined by '&'. Keys go in as they are. Values are
     * form-encoded, then '*' becomes %2A, '+' becomes %20 and %7E becomes '~', so "a b*~" (encoded
     * as a+b*%7E) ends as a%20b%2A~. A null value leaves just key=. The caller must close the
     * returned stream.
     */
    public static InputStream openConnectionWithQuery(Bundle bundle, String s) throws IOException {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(s);
        Iterator<String> iterator = bundle.keySet().iterator();
        if (iterator.hasNext()) {
            stringbuffer.append("?");
        }
        while (iterator.hasNext()) {
            String key = iterator.next();
            stringbuffer.append(key);
            stringbuffer.append("=");
            String value = bundle.getString(key);
            if (value != null) {
                String encoded = null;
                try {
                    encoded = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException unsupportedencodingexception) {
                }
                StringBuffer escaped = new StringBuffer(encoded.length());
                for (int i = 0; i < encoded.length(); i++) {
                    char ch = encoded.charAt(i);
                    if (ch == '*') {
                        escaped.append("%2A");
                    } else if (ch == '+') {
                        escaped.append("%20");
                    } else {
                        if (ch == '%') {
                            int next = i + 1;
                            if (next < encoded.length() && encoded.charAt(next) == '7') {
                                int afterNext = i + 2;
                                if (encoded.charAt(afterNext) == 'E') {
                                    escaped.append('~');
                                    i = afterNext;
                                    continue;
                                }
                            }
                        }
                        escaped.append(ch);
                    }
                }
                stringbuffer.append(escaped.toString());
            }
            if (iterator.hasNext())
            {
                stringbuffer.append("&");
            }
        }

        HttpURLConnection connection = (HttpURLConnection)(new URL(stringbuffer.toString())).openConnection();
        // Connect and read each wait up to 30 seconds, and both headers ask caches not to serve a
        // stored response.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.addRequestProperty("Cache-Control", "no-cache,max-age=0");
        connection.addRequestProperty("Pragma", "no-cache");
        connection.setRequestMethod("GET");
        connection.connect();
        return connection.getInputStream();
    }

    /**
     * Scales both sides by f with filtering on; 0.5 turns 200 x 100 into 100 x 50.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float f) {
        Matrix matrix = new Matrix();
        matrix.postScale(f, f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * isSpaceChar adds Unicode space characters such as the no-break space, which isWhitespace
     * rejects.
     */
    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * True only for saturation below 0.25 together with lightness of at least 0.75.
     */
    public static final boolean isMidTone(float hsl[]) {
        return !(hsl[1] >= 0.25F) && !(hsl[2] < 0.75F);
    }

    /**
     * With ignoreCase, the upper-case forms are compared, then the lower-case forms of those. This
     * catches letters whose upper-case mappings differ but whose lower-case forms agree.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    /**
     * Works on a mutable copy, leaving the source untouched. Each pixel with nonzero alpha gets
     * alpha 255 with its color channels kept, while fully transparent pixels stay as they are.
     */
    public static Bitmap makeOpaque(Bitmap bitmap) {
        Bitmap bitmap1 = bitmap.copy(bitmap.getConfig(), true);
        for (int y = 0; y < bitmap1.getHeight(); y++) {
            for (int x = 0; x < bitmap1.getWidth(); x++) {
                int pixel = bitmap1.getPixel(x, y);
                int alpha = Color.alpha(pixel);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                if (alpha != 0) {
                    bitmap1.setPixel(x, y, Color.argb(255, red, green, blue));
                }
            }
        }

        return bitmap1;
    }

    static  {
        new ShapePath("REMOVED_TASK", 2);
        closedEmpty = new ShapePath("CLOSED_EMPTY", 2);
    }
}
