/*
 * Holds the views of one IAB vendor row, so the code that fills the row reaches each view through
 * a field instead of looking it up. The constructor only stores its twenty-two arguments, one per
 * field, in the order they are given, and checks none of them. A null argument therefore stays
 * null until a caller uses that field. All fields are final, so a binding points at one set of
 * views for its whole life and never switches to another.
 */
package app.ui.bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import binding.ViewBinding;

/**
 * An IAB vendor row: the title and main switch, and in its dropdown the purposes, special
 * purposes, features, legitimate-interest switch and purposes, data categories, storage and the
 * privacy policy link. The arguments come in the order of their view ids.
 */
public final class PartnerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView chevron;
    /**
     * This is a LinearLayout rather than a TextView, so the consent purposes can be added as child
     * views. The special purposes, features and leg-int purposes are single TextViews, and their
     * text is set directly.
     */
    public final LinearLayout consentPurposes;
    public final TextView consentPurposesLabel;
    public final TextView dataCategoriesLabel;
    public final TextView dataCategoriesPurposes;
    public final LinearLayout dropdownContent;
    public final TextView features;
    public final TextView featuresLabel;
    public final TextView legIntPolicyLink;
    public final TextView legIntPurposes;
    public final TextView legIntPurposesLabel;
    /**
     * The leg-int switch and the FrameLayout beside it are stored as two separate fields, so code
     * can act on the layout without going through the switch.
     */
    public final SwitchMaterial legIntSwitch;
    public final FrameLayout legIntSwitchLayout;
    public final SwitchMaterial mainSwitch;
    /** The privacy policy link. */
    public final TextView expandButton;
    public final TextView specialPurposes;
    public final TextView specialPurposesLabel;
    public final TextView storageInfoDuration;
    public final TextView storageInfoLabel;
    public final TextView storageInfoMessage;
    public final TextView title;

    /**
     * Most parameters are TextViews, and several of them sit next to each other. The compiler
     * cannot catch two swapped arguments, such as features and featuresLabel: the row would show
     * the label text in the wrong view. Callers must keep exactly this parameter order.
     */
    public PartnerBinding(ConstraintLayout root, ImageView chevron, LinearLayout consentPurposes, TextView consentPurposesLabel, TextView dataCategoriesLabel, TextView dataCategoriesPurposes, LinearLayout dropdownContent, TextView features, TextView featuresLabel, TextView legIntPolicyLink, TextView legIntPurposes, TextView legIntPurposesLabel, SwitchMaterial legIntSwitch, FrameLayout legIntSwitchLayout, SwitchMaterial mainSwitch, TextView expandButton, TextView specialPurposes, TextView specialPurposesLabel, TextView storageInfoDuration, TextView storageInfoLabel, TextView storageInfoMessage, TextView title) {
        this.root = root;
        this.chevron = chevron;
        this.consentPurposes = consentPurposes;
        this.consentPurposesLabel = consentPurposesLabel;
        this.dataCategoriesLabel = dataCategoriesLabel;
        this.dataCategoriesPurposes = dataCategoriesPurposes;
        this.dropdownContent = dropdownContent;
        this.features = features;
        this.featuresLabel = featuresLabel;
        this.legIntPolicyLink = legIntPolicyLink;
        this.legIntPurposes = legIntPurposes;
        this.legIntPurposesLabel = legIntPurposesLabel;
        this.legIntSwitch = legIntSwitch;
        this.legIntSwitchLayout = legIntSwitchLayout;
        this.mainSwitch = mainSwitch;
        this.expandButton = expandButton;
        this.specialPurposes = specialPurposes;
        this.specialPurposesLabel = specialPurposesLabel;
        this.storageInfoDuration = storageInfoDuration;
        this.storageInfoLabel = storageInfoLabel;
        this.storageInfoMessage = storageInfoMessage;
        this.title = title;
    }
}
