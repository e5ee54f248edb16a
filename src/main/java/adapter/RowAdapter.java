package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.sweety.R;

import java.util.List;

/** A list of items, one title row each; a tap on a row hands its item to click. */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.Holder> {
    protected abstract List<T> rows();

    protected abstract String title(T item);

    protected abstract void click(T item, View row);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T item = rows().get(position);
        ((TextView) holder.itemView).setText(title(item));
        holder.itemView.setOnClickListener(v -> click(item, v));
    }

    @Override
    public int getItemCount() {
        return rows() == null ? 0 : rows().size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
