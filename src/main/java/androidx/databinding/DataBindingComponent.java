package androidx.databinding;

/**
 * Generated per app: it would hold getters for @BindingAdapter instance holders. Every binding
 * adapter here is static, so it is empty.
 */
public interface DataBindingComponent {
}
