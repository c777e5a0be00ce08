package androidx.databinding;

/**
 * The application's binding-adapter component, which the data-binding build generates: this
 * build's layouts use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
