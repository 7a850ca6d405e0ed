/*
 * Holder for one category. Its four strings are fixed in the constructor and exposed only by
 * getters, with no setters.
 */
package app.quotes.model;

import java.io.Serializable;

/**
 * One image or text category as the server lists it; travels in fragment arguments.
 */
public class CategoryItem implements Serializable {

    private String id, name, image, thumbnail;

    /**
     * The order is id, name, image, thumbnail. All are Strings, so the compiler does not catch a
     * swapped argument.
     */
    public CategoryItem(String id, String name, String image, String thumbnail) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
