package androidx.databinding;

/**
 * The binding component the app's bindings receive. It is generated from the @BindingAdapter
 * methods that are instance methods; the app's layouts use only static adapters (the runtime's
 * TextViewBindingAdapter.setText), so it declares no getters.
 */
public interface DataBindingComponent {
}
