package androidx.databinding;

/**
 * The component interface that data binding generates for the app. It is empty: no layout uses a
 * binding adapter that is an instance method, so no getters are needed.
 */
public interface DataBindingComponent {
}
