package android.databinding;

/** Generated: no binding adapters need a component in this app, so it declares nothing. */
public interface DataBindingComponent {
}
