package listener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.FAQDataModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;

import java.util.List;

/** Receives a course's offers, teachers and FAQs from the back end, and the taps that buy it. */
public interface ViewCallback {
    void showFeaturedDiscounts(List<FeaturedDiscountDataModel> featuredDiscounts);

    void showFaculties(List<FacultyDataModel> faculty);

    default void showFaqs(List<FAQDataModel> faqs) {
    }

    default void onBuyClicked(CourseModel course) {
    }

    default void openCustomOrder(CustomOrderModel order) {
    }
}
