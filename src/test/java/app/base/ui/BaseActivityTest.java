package app.base.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.solraro.base.base.BaseViewModel;
import com.solraro.yunyou.R;
import com.solraro.yunyou.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base of every screen: one whose binding type is the plain base type shows its layout, with no binding. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    public static class PlainScreen extends BaseActivity<BaseViewModel, ViewDataBinding> {
        @Override
        public int getLayoutId() {
            return R.layout.loading;
        }
    }

    @Test
    public void plainLayoutIsTheWholeContent() {
        PlainScreen screen = Robolectric.buildActivity(PlainScreen.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(screen.getString(R.string.loading) + "\n", TestSupport.texts(content));
    }
}
