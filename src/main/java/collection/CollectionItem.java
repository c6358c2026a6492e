package collection;

/** A saved pair of source text and translation; type 1 is a translation. */
public class CollectionItem {
    public long id;
    public int type;
    public String src;
    public String dst;

    public CollectionItem(int type, String src, String dst) {
        this.type = type;
        this.src = src;
        this.dst = dst;
    }
}
