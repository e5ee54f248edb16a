/*
 * Tells a screen the course categories are ready.
 */
package listener;

import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

public interface CategoryListener {
    void onCategoriesLoaded(List<CourseCategoryItem> categories);
}
