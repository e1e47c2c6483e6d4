package androidx.databinding;

/** Component interface the data-binding runtime names (normally generated); the app adds no adapters. */
public interface DataBindingComponent {
}
