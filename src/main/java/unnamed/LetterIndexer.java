package unnamed;

import android.icu.text.AlphabeticIndex;
import android.os.Build;

import java.util.Locale;

/**
 * Alphabetic sections of app titles for the letter index, after the default locale's alphabet:
 * "Maps" is in "M", a title in another script in the section that locale's index gives it.
 */
public final class LetterIndexer {
    private static LetterIndexer sInstance;
    private final AlphabeticIndex.ImmutableIndex mIndex;

    private LetterIndexer() {
        if (Build.VERSION.SDK_INT >= 24) {
            mIndex = new AlphabeticIndex(Locale.getDefault()).addLabels(Locale.ENGLISH).buildImmutableIndex();
        } else {
            mIndex = null;
        }
    }

    public static synchronized LetterIndexer getInstance() {
        if (sInstance == null) {
            sInstance = new LetterIndexer();
        }
        return sInstance;
    }

    /** The section label of the title; its first character where no index is available. */
    public String getSectionName(CharSequence title) {
        String str = title == null ? "" : title.toString().trim();
        if (str.isEmpty()) {
            return "";
        }
        if (mIndex != null) {
            String label = mIndex.getBucket(mIndex.getBucketIndex(str)).getLabel();
            if (!label.trim().isEmpty()) {
                return label;
            }
        }
        return str.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    /** The one letter the index ruler shows for the title. */
    public String getIndexLetter(CharSequence title) {
        String section = getSectionName(title);
        return section.isEmpty() ? section : section.substring(0, 1);
    }
}
