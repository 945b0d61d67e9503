// Stand-in for android.arch.lifecycle:viewmodel (not served from Maven Central).
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
