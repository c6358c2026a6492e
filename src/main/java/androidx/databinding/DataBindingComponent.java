package androidx.databinding;

/** Generated per app by the data binding compiler; the app defines no binding adapters. */
public interface DataBindingComponent {
}
