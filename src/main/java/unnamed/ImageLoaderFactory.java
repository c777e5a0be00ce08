package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import j$.util.DesugarCollections;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ImageLoaderFactory
{
    public ImageLoaderFactory()
    {
    }

    public static ImageLoaderHandle buildImageLoader(Context context)
    {
        LoaderBuilder builder = new LoaderBuilder(context, 6);
        ExtrasBuilder extrasBuilder = (ExtrasBuilder) builder.extras;
        ExtrasKey markerKey = LoaderKeys.MARKER;
        ((LinkedHashMap) extrasBuilder.entries).put(markerKey, UnitObject.INSTANCE);
        Context builderContext = (Context) builder.context;
        RequestDefaults defaults = (RequestDefaults) builder.defaults;
        Object emptyExtras = Extras.EMPTY;
        LinkedHashMap entries = (LinkedHashMap) extrasBuilder.entries;
        int size = entries.size();
        Map map;
        // The extras are snapshotted by size: none gives the shared EmptyMap, one gives a
        // singleton map, and more give an unmodifiable copy. In each case later changes to the
        // builder's entries are not seen.
        if (size != 0)
        {
            if (size != 1)
            {
                map = DesugarCollections.unmodifiableMap(new LinkedHashMap<>(entries));
            }
            else
            {
                Map.Entry entry = (Map.Entry) CollectionUtils.first(entries.entrySet());
                map = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        }
        else
        {
            map = EmptyMap.INSTANCE;
        }
        Extras extras = new Extras(map);
        // Every default is carried over unchanged except extras, which are replaced by the
        // snapshot built above.
        RequestDefaults mergedDefaults = new RequestDefaults(
                defaults.fileStore,
                defaults.interceptorContext,
                defaults.fetcherContext,
                defaults.decoderContext,
                defaults.memoryCachePolicy,
                defaults.diskCachePolicy,
                defaults.networkCachePolicy,
                defaults.placeholderFactory,
                defaults.errorFactory,
                defaults.fallbackFactory,
                defaults.sizeSource,
                defaults.scale,
                defaults.precision,
                extras);
        LazyValue lazyComponent = new LazyValue(new LoaderTask(builder, 4));
        LazyValue lazyFactory = new LazyValue(new IndexedFactory(1));
        EmptyList empty = EmptyList.INSTANCE;
        ComponentRegistry initialComponents = new ComponentRegistry(empty, empty, empty, empty, empty);
        LoaderConfig config = new LoaderConfig(builderContext, mergedDefaults, lazyComponent, lazyFactory, initialComponents);
        ImageLoaderHandle loader = new ImageLoaderHandle();
        RootJob job = new RootJob();
        MultiComponent defaultElement = MultiComponent.DEFAULT;
        ScopeFactory.create(ContextUtils.combine(job, new ScopeElement(defaultElement)));
        new WeakReference<>(loader);
        int loaderConstant = LoaderConstants.DEFAULT;

        // Register the components on a builder seeded with the configured registry
        ComponentRegistry components = config.components;
        RegistryBuilder registry = new RegistryBuilder(components);
        ArrayList keyers = (ArrayList) registry.keyers;
        ArrayList interceptors = (ArrayList) registry.interceptors;
        ArrayList decoders = (ArrayList) registry.decoderFactories;
        ArrayList fetchers = (ArrayList) registry.fetcherFactories;
        RequestDefaults configDefaults = config.defaults;
        Extras configExtras = configDefaults.extras;
        Object extraComponents = configExtras.values.get(ComponentOptions.EXTRA_COMPONENTS);
        // A missing EXTRA_COMPONENTS extra counts as true. A value that is present but not a
        // Boolean throws ClassCastException.
        if ((Boolean) (extraComponents == null ? Boolean.TRUE : extraComponents))
        {
            fetchers.add(new IndexedFetcherFactory(1));
            decoders.add(new IndexedFactory(2));
        }
        registry.addMapper(new KeyedComponent(9), TypeTokens.of(Uri.class));
        registry.addMapper(new NumberComponent(), TypeTokens.of(Integer.class));
        // Several keyers and fetchers are registered for ImageUri, and each list keeps them in the
        // order they are added here.
        keyers.add(new TypedEntry(new MultiComponent(6), TypeTokens.of(ImageUri.class)));
        registry.addFetcher(new KeyedComponent(10), TypeTokens.of(ImageUri.class));
        registry.addFetcher(new MultiComponent(17), TypeTokens.of(ImageUri.class));
        registry.addFetcher(new IndexedMapper(5), TypeTokens.of(ImageUri.class));
        registry.addFetcher(new KeyedComponent(20), TypeTokens.of(Drawable.class));
        registry.addFetcher(new KeyedComponent(12), TypeTokens.of(Bitmap.class));
        ExtrasKey parallelismKey = DecoderOptions.PARALLELISM;
        Object parallelismValue = configDefaults.extras.values.get(DecoderOptions.PARALLELISM);
        // Parallelism defaults to 4 when it is not configured. A value that is present must be a
        // Number.
        int parallelism = ((Number) (parallelismValue == null ? Integer.valueOf(4) : parallelismValue)).intValue();
        int decodeConstant = DecodeConstants.DEFAULT;
        new DecodeLimiter(parallelism);
        int sdk = Build.VERSION.SDK_INT;
        Object defaultOrientation = OrientationMode.DEFAULT;
        // The platform decoder is added only on API 29 and above, and only when PLATFORM_DECODER
        // is absent or true and ORIENTATION is absent, DEFAULT or FULL.
        if (sdk >= 29)
        {
            Object platformDecoderValue = configDefaults.extras.values.get(DecoderOptions.PLATFORM_DECODER);
            if ((Boolean) (platformDecoderValue == null ? Boolean.TRUE : platformDecoderValue))
            {
                Object orientationValue = configDefaults.extras.values.get(DecoderOptions.ORIENTATION);
                OrientationMode orientation = (OrientationMode) (orientationValue == null ? defaultOrientation : orientationValue);
                if (orientation.equals(defaultOrientation) || orientation.equals(OrientationMode.FULL))
                {
                    // This entry is added before the BitmapDecoderFactory entry. Wherever list
                    // order decides, the platform decoder comes first.
                    decoders.add(new DecoderEntry(new PlatformDecoderFactory(), 1));
                }
            }
        }
        Object configuredOrientation = configDefaults.extras.values.get(DecoderOptions.ORIENTATION);
        OrientationMode orientationMode = (OrientationMode) (configuredOrientation != null ? configuredOrientation : defaultOrientation);
        decoders.add(new DecoderEntry(new BitmapDecoderFactory(), 1));
        registry.addMapper(new KeyedComponent(22), TypeTokens.of(File.class));
        registry.addFetcher(new KeyedComponent(27), TypeTokens.of(ImageUri.class));
        registry.addFetcher(new KeyedComponent(13), TypeTokens.of(ByteBuffer.class));
        registry.addMapper(new IndexedMapper(6), TypeTokens.of(String.class));
        registry.addMapper(new IndexedMapper(0), TypeTokens.of(ImagePath.class));
        keyers.add(new TypedEntry(new MultiComponent(23), TypeTokens.of(ImageUri.class)));
        keyers.add(new TypedEntry(new NumberComponent(), TypeTokens.of(ImageUri.class)));
        registry.addFetcher(new KeyedComponent(23), TypeTokens.of(ImageUri.class));
        registry.addFetcher(new MultiComponent(11), TypeTokens.of(byte[].class));
        registry.addFetcher(new KeyedComponent(17), TypeTokens.of(ImageUri.class));
        interceptors.add(new MultiComponent(22));
        // These lists are taken only after every registration above, so they hold all entries in
        // the order they were added.
        List interceptorList = ListUtils.copyOf(interceptors);
        List mapperList = ListUtils.copyOf((ArrayList) registry.mappers);
        List keyerList = ListUtils.copyOf(keyers);
        List fetcherList = ListUtils.copyOf(fetchers);
        List decoderList = ListUtils.copyOf(decoders);
        new ComponentRegistry(interceptorList, mapperList, keyerList, fetcherList, decoderList);
        return loader;
    }
}
