package dialog;

/** A translation as the server answers it: the source text (typed or heard) and its translation. */
public class TranslateResult {
    public String src;
    public String dst;
}
