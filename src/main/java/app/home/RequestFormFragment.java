/*
 * Builds a request form for a course. onCreateView finds the required views and builds binding.
 * onViewCreated then reads the course id from the arguments, creates the progress helper and view
 * model, and wires the submit view to ClickAction with code 27. showToast shows a long toast for
 * any message passed to it.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.viewmodel.RequestFormViewModel;
import com.learn.sweety.R;

import de.hdodenhof.circleimageview.CircleImageView;

import actions.ClickAction;
import bindings.RequestFormBinding;
import callbacks.RequestFormView;
import utils.ProgressHelper;

public class RequestFormFragment extends BaseFragment implements RequestFormView {
    /**
     * Read from the "courseid" argument in onViewCreated; it is null if that key is missing.
     */
    public String courseId;

    public RequestFormBinding binding;

    public RequestFormViewModel requestFormViewModel;

    public ProgressHelper progressHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters; attachToRoot is false because the
        // fragment manager adds the returned view.
        View rootView = inflater.inflate(R.layout.request_form_fragment, container, false);
        // id tracks the last lookup so the exception names the first missing view.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.new_image;
            CircleImageView newImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (newImage != null) {
                id = R.id.requestFromComment;
                EditText requestFromComment = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (requestFromComment != null) {
                    id = R.id.requestFromExam;
                    EditText requestFromExam = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (requestFromExam != null) {
                        id = R.id.requestFromSubject;
                        EditText requestFromSubject = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (requestFromSubject != null) {
                            id = R.id.requestFromTopic;
                            EditText requestFromTopic = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (requestFromTopic != null) {
                                id = R.id.submitRequest;
                                LinearLayout submitRequest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (submitRequest != null) {
                                    id = R.id.upload_image;
                                    LinearLayout uploadImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (uploadImage != null) {
                                        // The root must be a ScrollView for this cast. The binding
                                        // has to exist before onViewCreated, which reads
                                        // submitRequest from it.
                                        binding = new RequestFormBinding((ScrollView) rootView, image, newImage, requestFromComment, requestFromExam, requestFromSubject, requestFromTopic, submitRequest, uploadImage);
                                        return rootView;
                                    }
                                }

                            }
                        }
                    }
                }
            }

        }
        // Reached when any lookup returns null. For example, a missing upload_image view leaves id
        // at R.id.upload_image, which the message then names.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must be non-null, or this throws a NullPointerException.
        courseId = getArguments().getString("courseid");
        progressHelper = new ProgressHelper(getContext());
        // Scoped to this fragment, so the same RequestFormViewModel comes back across
        // configuration changes while the fragment's ViewModelStore lives.
        requestFormViewModel = new ViewModelProvider(this).get(RequestFormViewModel.class);

        ((LinearLayout) binding.submitRequest).setOnClickListener(new ClickAction(this, 27));
    }

    public void showToast(String data) {
        Toast.makeText(getContext(), data, Toast.LENGTH_LONG).show();
    }
}
