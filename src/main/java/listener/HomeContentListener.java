package listener;

import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.TestimonialsDataModel;

import java.util.List;

/** A home screen that shows the slider banners and can open the main menu. */
public interface HomeContentListener {
    /** The slider data is ready to be read. */
    void setupSlider();

    default void openMainMenu() {
    }

    /** The back end's testimonials, once loaded. */
    default void showTestimonials(List<TestimonialsDataModel> testimonials) {
    }

    /** The app's categories, once loaded. */
    default void showAppCategories(List<AppCategoryDataModel> categories) {
    }

    default void openCustomOrder(CustomOrderModel order) {
    }

    default void refreshMainScreen() {
    }
}
