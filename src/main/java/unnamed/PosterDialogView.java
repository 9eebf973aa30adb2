package unnamed;

/**
 * The poster dialog as its content sees it.
 */
public interface PosterDialogView {
    void onCancel();
}
