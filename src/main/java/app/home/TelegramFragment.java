/*
 * Shows a list of links for a course and opens the one the user taps. onCreateView builds the view
 * binding by hand, and onViewCreated reads the course arguments and asks TelegramViewModel to
 * fetch, with this fragment as its TelegramView. showNoData and showTelegramList switch between
 * the empty state and the list. Taps come back through openLink, which routes the link to a
 * WhatsApp helper, a Telegram helper or a generic view intent.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.viewmodel.TelegramViewModel;
import com.learn.sweety.R;

import java.util.List;

import adapter.TelegramAdapter;
import databinding.TelegramBinding;
import listener.TelegramView;
import util.StringUtils;

public class TelegramFragment extends BaseFragment implements TelegramView, TelegramAdapter.TelegramLinkListener {

    public TelegramBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so nothing is attached here; the returned root is what the
        // fragment shows.
        View view = inflater.inflate(R.layout.fragment_telegram, null, false);
        // Id of the view being looked up, reported if it is missing
        int id = R.id.no_corse_image;
        // Each required child is looked up in turn and id is advanced before each lookup, so when
        // one is missing the exception names that view's resource; for example, a missing
        // rvTelegram reports R.id.rvTelegram.
        ImageView noCourseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_corse_image);
        if (noCourseImage != null) {
            id = R.id.no_item;
            // The no_item text view is only checked for presence; the binding does not keep it.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.no_item) != null) {
                id = R.id.no_item_layout;
                LinearLayout noItemLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_item_layout);
                if (noItemLayout != null) {
                    id = R.id.rvTelegram;
                    RecyclerView rvTelegram = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvTelegram);
                    if (rvTelegram != null) {
                        // The root is cast to RelativeLayout, so the layout's root must be one.
                        binding = new TelegramBinding((RelativeLayout) view, noCourseImage, noItemLayout, rvTelegram);
                        return binding.getRoot();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TelegramViewModel viewModel = new ViewModelProvider(this).get(TelegramViewModel.class);
        String courseId = "-1";
        boolean isFolderCourse = false;

        try {
            // Without arguments getArguments returns null and the call throws, which the catch
            // turns into the defaults: course id -1, not a folder course.
            courseId = getArguments().getString("courseid", "-1");
            isFolderCourse = getArguments().getBoolean("isFolderCourse");
        } catch (Exception e) {
            // Missing arguments: keep the defaults
        }

        String type = "1";
        if (isFolderCourse) {
            type = "10";
        }
        viewModel.fetch(this, courseId, type);
    }

    @Override
    public final void showNoData() {
        binding.rvTelegram.setVisibility(View.GONE);
        binding.noItemLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showTelegramList(List<TelegramModel> telegrams) {
        binding.noItemLayout.setVisibility(View.GONE);
        binding.rvTelegram.setVisibility(View.VISIBLE);

        // A new adapter and layout manager are set on every call, replacing any list shown before.
        TelegramAdapter adapter = new TelegramAdapter(getContext(), telegrams, this);

        binding.rvTelegram.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvTelegram.setAdapter(adapter);
    }

    @Override
    public final void openLink(TelegramModel telegram) {
        if (StringUtils.isEmptyLink(telegram.getLink())) {
            Toast.makeText(context, "Empty link", Toast.LENGTH_SHORT).show();
            return;
        }

        // Matching is by substring anywhere in the link, and the WhatsApp test runs first, so a
        // link matching both patterns goes to WhatsApp; anything else opens through the system's
        // ACTION_VIEW handling.
        if (telegram.getLink().contains("wa.me") || telegram.getLink().contains("whatsapp.com")) {
            StringUtils.openWhatsAppLink(context, telegram.getLink());
        } else if (telegram.getLink().contains("t.me")) {
            StringUtils.openTelegramLink(telegram.getLink(), context);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(telegram.getLink())));
        }
    }
}
