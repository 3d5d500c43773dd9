// Stand-in: no registry here serves androidx.viewbinding.
package androidx.viewbinding;

public interface ViewBinding {
    android.view.View getRoot();
}
