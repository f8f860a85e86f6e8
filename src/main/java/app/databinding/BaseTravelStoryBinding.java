/*
 * Abstract base for the story detail layout, holding the image grid, the fabulous text, the
 * comment, ugc and zan containers, a comment RecyclerView, and the TravelStory being shown. Only
 * the view references and the story live here; reading the story into the views is done by the
 * subclass's executeBindings().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solraro.base.view.MultiImageView;
import com.solraro.yunyou.bean.TravelStory;

public abstract class BaseTravelStoryBinding extends ViewDataBinding {
  public final MultiImageView images;

  public final TextView fabulousText;

  public final LinearLayout commentLayout;

  public final RecyclerView commentList;

  public final LinearLayout ugcLayout;

  public final LinearLayout zanLayout;

  public TravelStory story;

  /**
   * Parameter order differs from field order: the three LinearLayouts come before the
   * RecyclerView, and the fabulous TextView comes last, so a subclass must match this sequence.
   */
  public BaseTravelStoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiImageView images, LinearLayout commentLayout,
      LinearLayout ugcLayout, LinearLayout zanLayout,
      RecyclerView commentList, TextView fabulousText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.images = images;
    this.fabulousText = fabulousText;
    this.commentLayout = commentLayout;
    this.commentList = commentList;
    this.ugcLayout = ugcLayout;
    this.zanLayout = zanLayout;
  }

  /**
   * Implementations store the story and raise a dirty bit so that the next executeBindings() reads it.
   */
  public abstract void setStory(TravelStory story);
}
