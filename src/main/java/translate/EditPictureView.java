package translate;

/** The photo screen as its presenter sees it. */
public interface EditPictureView {
    /** The recognised source text and its translation. */
    void showResult(String src, String dst);

    void showTranslation(String src, String dst);

    void showTranslateError();

    void showMessage(String message);
}
