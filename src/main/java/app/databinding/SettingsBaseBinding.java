/*
 * Abstract data-binding base for the settings screen that holds its status icon and ten text
 * entries as final fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final TextView aboutText;
    public final TextView appSecureRuleText;
    public final TextView deleteText;

    public final TextView descriptionText;
    public final TextView exitText;
    public final ImageView stateIcon;
    public final TextView resetPwdText;
    public final TextView revokeText;
    public final TextView titleNameText;
    public final TextView userRuleText;
    public final TextView versionText;

    /**
     * Arguments are matched by position, not by name: after the root and tag count, the ImageView
     * becomes stateIcon and the ten TextViews fill the fields in the order they are assigned
     * below.
     */
    public SettingsBaseBinding(Object localFieldCount, View component, int imageView, ImageView tagComponent, TextView view, TextView root, TextView tab, TextView pos, TextView localPosition, TextView comment, TextView locationStorage, TextView travelStory, TextView travelInfo, TextView textView) {
        super(localFieldCount, component, imageView);
        this.stateIcon = tagComponent;
        this.aboutText = view;
        this.appSecureRuleText = root;
        this.deleteText = tab;

        this.descriptionText = pos;
        this.exitText = localPosition;
        this.resetPwdText = comment;
        this.revokeText = locationStorage;

        this.titleNameText = travelStory;
        this.userRuleText = travelInfo;
        this.versionText = textView;
    }
}
