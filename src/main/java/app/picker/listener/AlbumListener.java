package app.picker.listener;

/**
 * The host that AlbumAdapter tells of a tapped album.
 */
public interface AlbumListener {
}
