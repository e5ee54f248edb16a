package listener;

import com.tornevo.core.model.TelegramModel;

import java.util.List;

/** What TelegramViewModel reports to the links screen. */
public interface TelegramView {
    void showNoData();

    void showTelegramList(List<TelegramModel> telegrams);
}
