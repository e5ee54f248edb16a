package callback;

import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;

import java.util.List;

/** Receives a course's offers and teachers from the back end. */
public interface ViewCallback {
    void showFeaturedDiscounts(List<FeaturedDiscountDataModel> featuredDiscounts);

    void showFaculty(List<FacultyDataModel> faculty);
}
