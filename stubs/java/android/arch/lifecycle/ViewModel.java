// Stand-in for android.arch.lifecycle:viewmodel (not served from Maven Central), which the support
// library's FragmentActivity uses: a model kept across configuration changes.
package android.arch.lifecycle;

public abstract class ViewModel {
    /** Called when the store that holds this model is cleared. */
    protected void onCleared() {
    }
}
