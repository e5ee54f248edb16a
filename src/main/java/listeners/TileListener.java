package listeners;

import com.tornevo.core.model.Tile;

/** A screen that opens a configured tile. */
public interface TileListener {
    void onTileClicked(Tile tile);
}
