package androidx.databinding;

/**
 * Stand-in for the interface Android's build generates for the app: it collects the app's
 * binding-adapter instances. The app declares no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
