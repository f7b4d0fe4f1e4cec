package android.databinding;

/**
 * The binding component the data binding library passes to DataBinderMapper; this app's bindings
 * need no instance adapters.
 */
public interface DataBindingComponent {
}
