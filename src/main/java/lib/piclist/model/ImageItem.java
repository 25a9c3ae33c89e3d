package lib.piclist.model;

/**
 * One row of the picker. On an album row path is the folder and thumbnailPath its newest image;
 * on a grid cell path and thumbnailPath are the image file.
 */
public class ImageItem {
    public String name;
    public String path;
    public String thumbnailPath;
    public String parentPath;
    public long lastModified;

    public ImageItem(String name, String thumbnailPath, String path) {
        this.name = name;
        this.thumbnailPath = thumbnailPath;
        this.path = path;
    }

    public ImageItem(String name, String path, String parentPath, long lastModified) {
        this.name = name;
        this.path = path;
        this.thumbnailPath = path;
        this.parentPath = parentPath;
        this.lastModified = lastModified;
    }
}
