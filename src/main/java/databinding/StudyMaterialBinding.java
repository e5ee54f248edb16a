/*
 * Inflates the study material sheet and finds its title, prices, discount icon, image and two
 * buttons once, in the private constructor. The alias fields share references: rootView is root,
 * cancelButton and negativeButton are skipButton, and buyButton and positiveButton are addButton.
 * A click listener set through one name therefore replaces a listener set through another.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.learn.sweety.R;

/** The views of the study material and book sheet (layout study_material). */
public final class StudyMaterialBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView title;
    public final TextView price;
    public final TextView discountPrice;
    public final ImageView discountIcon;
    public final ImageView image;
    public final Button skipButton;
    public final Button addButton;
    /** The same root and buttons, under the names other screens read. */
    public final RelativeLayout rootView;
    public final Button cancelButton, buyButton, positiveButton, negativeButton;

    private StudyMaterialBinding(RelativeLayout root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        price = root.findViewById(R.id.price);
        discountPrice = root.findViewById(R.id.discount_price);
        discountIcon = root.findViewById(R.id.discount_icon);
        image = root.findViewById(R.id.image);
        skipButton = root.findViewById(R.id.skip_button);
        addButton = root.findViewById(R.id.add_button);
        rootView = root;
        cancelButton = negativeButton = skipButton;
        buyButton = positiveButton = addButton;
    }

    public static StudyMaterialBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's top element to be a RelativeLayout; any other root type
        // throws ClassCastException here.
        return new StudyMaterialBinding((RelativeLayout) inflater.inflate(R.layout.study_material, null, false));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
