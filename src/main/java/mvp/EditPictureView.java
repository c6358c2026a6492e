package mvp;

/** What EditPicturePresenter tells its screen. */
public interface EditPictureView {
    void onError(String msg);

    /** The source text (typed or heard) and its translation. */
    void onTranslateResult(String originalText, String translatedText);

    void onRecordSaved(String originalText, String translatedText);

    /** The translation could not be had: refused by the server, unreachable, or no recording. */
    void onTranslateFailed();
}
