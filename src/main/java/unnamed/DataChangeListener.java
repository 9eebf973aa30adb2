package unnamed;

/**
 * Told when an ObservableList's items have changed.
 */
public interface DataChangeListener {
    void onDataChanged();
}
