package androidx.databinding;

/**
 * The binding component type that the data-binding runtime and the *BindingImpl classes name (the
 * Android Gradle plugin would generate it). It is empty: the app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
