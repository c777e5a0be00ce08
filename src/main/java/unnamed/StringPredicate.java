package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Tests a value against a fixed text. kind 0 expects a String and every other kind expects a Uri.
 * A value of the wrong type throws ClassCastException.
 */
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
        return Interpolations.and(this, other);
    }

    @Override
    public final Predicate negate() {
        int kind = this.kind;
        // All kinds return the same NegatedPredicate, so negation does not depend on kind.
        switch (kind){
            case 0:{
                return new NegatedPredicate(this,1);
            }
            case 1:{
                return new NegatedPredicate(this,1);
            }
            case 2:{
                return new NegatedPredicate(this,1);
            }
            default:{
                return new NegatedPredicate(this,1);
            }
        }
    }

    @Override
    public final Predicate or(Predicate other) {
        int kind = this.kind;
        return Interpolations.or(this, other);
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        String text = this.text;
        switch (kind){
            case 0:{
                // A null obj gives false, but a null text throws.
                return text.equals((String) obj);
            }
            case 1:{
                return IntentSanitizer.Builder.n(text, (Uri) obj);
            }
            case 2:{
                return IntentSanitizer.Builder.d(text, (Uri) obj);
            }
            default:{
                return IntentSanitizer.Builder.h(text, (Uri) obj);
            }
        }
    }
}
