/*
 * Abstract data-binding base that holds a web page layout's views as public final fields: a
 * LinearLayout, a ProgressBar, a ZzHorizontalProgressBar and a WebView. Subclasses find these
 * views and pass them in, and the constructor forwards the binding component, root and local field
 * count to ViewDataBinding.
 */
package f.p.a.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.solraro.base.view.ZzHorizontalProgressBar;

public abstract class BaseWebBinding extends ViewDataBinding {
public final LinearLayout linearLayout;
public final ProgressBar progressBar;
public final ZzHorizontalProgressBar horizontalProgressBar;
public final WebView webView;

public BaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout, ProgressBar progressBar,
        ZzHorizontalProgressBar horizontalProgressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.horizontalProgressBar = horizontalProgressBar;
    this.webView = webView;
}
}
