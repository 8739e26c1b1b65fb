package androidx.databinding;

/**
 * The app's binding component type. Every binding adapter the app uses is static, so it declares
 * no getters and the bindings are built with a null component.
 */
public interface DataBindingComponent {
}
