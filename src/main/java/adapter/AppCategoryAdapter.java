package adapter;

import android.view.View;

import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

/** The app's categories by title. */
public class AppCategoryAdapter extends RowAdapter<AppCategoryDataModel> {
    private final List<AppCategoryDataModel> categories;

    public AppCategoryAdapter(List<AppCategoryDataModel> categories) {
        this.categories = categories;
    }

    @Override
    protected List<AppCategoryDataModel> rows() {
        return categories;
    }

    @Override
    protected String title(AppCategoryDataModel category) {
        return category.getTitle();
    }

    @Override
    protected void click(AppCategoryDataModel category, View row) {
    }
}
