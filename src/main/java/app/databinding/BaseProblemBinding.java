/*
 * Abstract base for the problem form, holding the problem edit box, a travel-play container, a
 * picture RecyclerView and two text views for location and selected city. Subclasses resolve these
 * views and pass them in constructor order. The fields are final, so each is set once and the
 * views must be looked up before this constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solraro.base.view.MyEditText;

public abstract class BaseProblemBinding extends ViewDataBinding {
  public final MyEditText problemEdit;

  public final LinearLayoutCompat travelPlayLayout;

  public final RecyclerView picList;

  public final TextView location;

  public final TextView selCity;

  public BaseProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyEditText problemEdit,
      LinearLayoutCompat travelPlayLayout, RecyclerView picList,
      TextView location, TextView selCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.problemEdit = problemEdit;
    this.travelPlayLayout = travelPlayLayout;
    this.picList = picList;
    this.location = location;
    this.selCity = selCity;
  }
}
