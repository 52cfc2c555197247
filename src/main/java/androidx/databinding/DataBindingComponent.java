package androidx.databinding;

/**
 * The data-binding compiler generates this interface from the app's binding adapters. The app
 * declares no adapter that needs a component, so it has no methods.
 */
public interface DataBindingComponent {
}
