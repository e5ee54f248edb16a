package home;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.YoutubeApiResponseItem;

import java.util.List;

/** The stored YouTube API key list, for Gson. */
public class ApiKeyListType extends TypeToken<List<YoutubeApiResponseItem>> {
}
