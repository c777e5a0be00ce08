/*
 * A Predicate whose test depends on kind. Kind 0 checks equality with the stored text. Kinds 1, 2
 * and higher each call, through LibraryLambda, one of three lambdas in IntentSanitizer.Builder
 * with the text and a Uri, and return its Boolean result. and, negate and or always fall back to
 * the interface defaults, whatever the kind.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class StringPredicate implements Predicate {

    public final int kind;
    public final String text;

    public StringPredicate(String text,int kind){
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Predicate and(Predicate other) {
        int kind = this.kind;
        return Predicate.super.and(other);
    }

    @Override
    public final Predicate negate() {
        int kind = this.kind;
        switch (kind){
            case 0:{
                return Predicate.super.negate();
            }
            case 1:{
                return Predicate.super.negate();
            }
            case 2:{
                return Predicate.super.negate();
            }
            default:{
                return Predicate.super.negate();
            }
        }
    }

    @Override
    public final Predicate or(Predicate other) {
        int kind = this.kind;
        return Predicate.super.or(other);
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        String text = this.text;
        switch (kind){
            case 0:{
                // Equality is called on the stored text, so a null text throws here, while a null
                // argument just gives false.
                return text.equals((String) obj);
            }
            case 1:{
                // For kinds 1 and up the argument must be a Uri; the lambda is found by name and
                // parameter types, and the null receiver means it is called without an instance.
                return (Boolean) LibraryLambda.call(IntentSanitizer.Builder.class, "lambda$allowDataWithAuthority$8", new Class<?>[]{String.class, Uri.class}, null, text, (Uri) obj);
            }
            case 2:{
                return (Boolean) LibraryLambda.call(IntentSanitizer.Builder.class, "lambda$allowClipDataUriWithAuthority$11", new Class<?>[]{String.class, Uri.class}, null, text, (Uri) obj);
            }
            default:{
                return (Boolean) LibraryLambda.call(IntentSanitizer.Builder.class, "lambda$allowExtraStreamUriWithAuthority$15", new Class<?>[]{String.class, Uri.class}, null, text, (Uri) obj);
            }
        }
    }
}
