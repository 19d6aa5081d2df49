package androidx.databinding;

// Stands in for the interface the data-binding compiler would have generated; no binding adapters
// need a component here.
public interface DataBindingComponent {
}
