/*
 * Groups unrelated behaviour behind one class. The variant chosen at construction only changes
 * toString, and apply unwraps a play-billing value. Two static helpers need no instance: one tests
 * an okio Path for a .class name, and the other binary-searches a sorted, newline-separated suffix
 * list. The maxSize constructor fixes variant 3 and refuses non-positive sizes.
 */
package unnamed;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzlk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt;
import okhttp3.internal.Util;
import okio.ByteString;
import okio.Path;

public final class LruCacheAdapter implements Cache, ValueTransformer, Closeable, Transformer {
   /**
    * Only toString reads this. A value of 8 selects a fixed sensor string, and every other value
    * falls back to Object.toString.
    */
   public final int variant;

   public LruCacheAdapter(int variant) {
      this.variant = variant;
   }

   public LruCacheAdapter(long maxSize, ProtocolUtils protocolUtils) {
      this.variant = 3;
      new LinkedHashMap(0, 0.75F, true);
      // A zero or negative maxSize never yields an instance: the error goes through
      // ErrorReporter.illegalArgument and construction stops.
      if (maxSize <= 0L) {
         ErrorReporter.illegalArgument("maxSize <= 0");
         throw null;
      }
   }

   @Override
   public Object apply(Object value) {
      // Expects a zzlk and throws ClassCastException for any other value.
      return ((zzlk)value).zzh();
   }

   @Override
   public String toString() {
      switch(this.variant) {
      case 8:
         return "|speed:null|pressure:null|distance:null|temperature:null";
      default:
         return super.toString();
      }
   }

   public static final boolean isNotClassResource(Path httpUrlHolder) {
      Path root = Path.get("/");
      ByteString bytes = httpUrlHolder.getBytes$okio();
      // Looks for the first forward slash and, failing that, the first backslash, so both
      // separator styles are handled.
      int separatorIndex = bytes.indexOf(ByteString.encodeUtf8("/"));
      if (separatorIndex == -1) {
         separatorIndex = httpUrlHolder.getBytes$okio().indexOf(ByteString.encodeUtf8("\\"));
      }

      if (separatorIndex != -1) {
         bytes = bytes.substring(separatorIndex + 1);
      } else if (httpUrlHolder.volumeLetter() != null && bytes.size() == 2) {
         bytes = ByteString.EMPTY;
      }

      // The test ignores case. For example, a/B.CLASS leaves B.CLASS and returns false, while
      // a/B.txt returns true.
      return !StringsKt.endsWith(bytes.utf8(), ".class", true);
   }

   // Binary search over newline-separated entries, comparing them with the labels joined by dots
   public static final String findMatchingRule(byte[] publicSuffixListBytes, byte[][] rule, int labelIndex) {
      byte[] markerBytes = {'*'};
      int high = publicSuffixListBytes.length;
      int low = 0;

      while(low < high) {
         int searchCenter;
         // Walks back from the midpoint to the preceding newline (10), or to -1 at the array
         // start, so entryStart is the first byte of the line holding the midpoint.
         for(searchCenter = (low + high) / 2; searchCenter > -1 && publicSuffixListBytes[searchCenter] != 10; --searchCenter) {
         }

         int entryStart = searchCenter + 1;
         int step = 1;
         int entryEnd;
         // Scans forward to the entry's newline. This loop stops only on a newline, so every
         // entry, including the last, must end with one.
         while (true) {
            entryEnd = entryStart + step;
            if (publicSuffixListBytes[entryEnd] == 10) {
               break;
            }

            step++;
         }

         int entryLength = entryEnd - entryStart;
         // Compares byte by byte, walking the labels from labelIndex on and inserting a dot (46)
         // between labels, as if they were one joined string.
         int currentLabel = labelIndex;
         boolean expectDot = false;
         int labelByteIndex = 0;
         int entryByteIndex = 0;
         int compareResult;

         while (true) {
            int labelChar;
            if (expectDot) {
               labelChar = 46;
               expectDot = false;
            } else {
               byte labelByte = rule[currentLabel][labelByteIndex];
               byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
               labelChar = labelByte & 0xff;
            }

            byte entryByte = publicSuffixListBytes[entryStart + entryByteIndex];
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            compareResult = labelChar - (entryByte & 0xff);
            if (compareResult != 0) {
               break;
            }

            entryByteIndex++;
            labelByteIndex++;
            if (entryByteIndex == entryLength) {
               break;
            }

            if (rule[currentLabel].length != labelByteIndex) {
               continue;
            }

            if (currentLabel == rule.length - 1) {
               break;
            }

            currentLabel++;
            expectDot = true;
            // Set to -1 so that the increment after the dot is compared lands on byte 0 of the
            // next label.
            labelByteIndex = -1;
         }

         // Example: labels {b, a} from index 0 against entry b.a. The b, the dot and the a all
         // match, entryByteIndex reaches 3, both remainders are 0, and b.a is returned.
         if (compareResult >= 0) {
            if (compareResult > 0) {
               // The labels sort after this entry, so the search continues past its newline.
               low = entryEnd + 1;
               continue;
            }

            int entryBytesLeft = entryLength - entryByteIndex;
            int labelBytesLeft = rule[currentLabel].length - labelByteIndex;
            currentLabel++;
            int labelCount = rule.length;
            for (; currentLabel < labelCount; currentLabel++) {
               labelBytesLeft += rule[currentLabel].length;
            }

            // When the prefix is equal, the leftover byte counts decide. Equal counts mean an
            // exact match. More label bytes mean the labels sort later, so the search goes right.
            // Fewer label bytes mean they sort earlier, so the search goes left via high.
            if (labelBytesLeft >= entryBytesLeft) {
               if (labelBytesLeft <= entryBytesLeft) {
                  Charset charset = StandardCharsets.UTF_8;
                  return new String(publicSuffixListBytes, entryStart, entryLength, charset);
               }

               low = entryEnd + 1;
               continue;
            }
         }

         // The labels sort before this entry, or are a shorter prefix of it, so only the part
         // before its line is kept.
         high = searchCenter;
      }

      // Returns null when no entry equals the joined labels.
      return null;
   }
}
