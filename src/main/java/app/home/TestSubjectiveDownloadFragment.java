/*
 * Shows one action view for the test subjective selected in the view model and reports page MODE
 * to a listener whenever the fragment resumes. onCreateView builds the binding, picks the listener
 * and attaches SubjectiveClickAction with code 14. It runs before onResume, which relies on
 * listener being non-null.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.learn.sweety.R;

import actions.SubjectiveClickAction;
import callbacks.SubjectiveCallback;
import common.TestSubjectiveBinding;

public class TestSubjectiveDownloadFragment extends BaseFragment {
    public TestSubjectiveBinding binding;
    public TestSubjectiveViewModel viewModel;
    public TestSubjectiveActivity activity;

    /**
     * Page index passed to setSelectedPage on every resume.
     */
    public static final int MODE = 0;

    public SubjectiveCallback listener;

    @Override
    public void onResume() {
        super.onResume();

        // The listener from the one-argument constructor, or the host for a fragment the system
        // made again with the no-argument constructor (set in onCreateView).
        listener.setSelectedPage(MODE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_test_subjective_download, null, false);
        int id = R.id.action;
        TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAction != null) {
            this.binding = new TestSubjectiveBinding((LinearLayout) rootView, tvAction);
            this.viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);

            // The host must be a TestSubjectiveActivity even when a listener was passed in, or
            // this cast throws ClassCastException.
            this.activity = (TestSubjectiveActivity) getActivity();
            // A listener from the constructor is kept; only a null one falls back to the activity.
            if (this.listener == null) this.listener = this.activity;

            // Read once per view creation; the click handler keeps this reference.
            TestSubjectiveModel testSubjective = this.viewModel.getSelectedTestSubjective();

            ((TextView) this.binding.childView).setOnClickListener(new SubjectiveClickAction(this, testSubjective, 14));

            return this.binding.getRoot();
        }

        // Reached only when the action view is missing; the message then names R.id.action.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Public no-argument constructor the framework uses when it re-creates the fragment. The host
     * becomes the listener in that case.
     */
    public TestSubjectiveDownloadFragment() {
    }

    public TestSubjectiveDownloadFragment(SubjectiveCallback listener) {
        this.listener = listener;
    }
}
