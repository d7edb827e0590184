// Stand-in for androidx.databinding:databinding-runtime (not served): the component type the
// generated bindings pass around (no binding adapters here need one).
package androidx.databinding;

public interface DataBindingComponent {
}
