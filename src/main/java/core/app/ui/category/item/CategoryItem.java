package core.app.ui.category.item;

/**
 * One item of a category: a picture (image) or a message with its meaning and author.
 */
public class CategoryItem {
    public String id;
    public String name;
    public String image;
    public String message;
    public String meaning;
    public String author;
}
