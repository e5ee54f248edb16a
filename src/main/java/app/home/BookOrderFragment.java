package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.learn.sweety.R;

/** The book order of a course: its name and the amount with the book (arguments courseName, amount). */
public class BookOrderFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_book_order, container, false);
        view.setText(requireArguments().getString("courseName") + "\n₹ " + requireArguments().getString("amount"));
        return view;
    }
}
