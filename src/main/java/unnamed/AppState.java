package unnamed;

public class AppState {
    private AppManager appManager = AppManager.getInstance();
    /**
     * Field initialisers run in order, so appManager is already set here. Moving this line above it
     * would read a null appManager.
     */
    public ContextHolder contextHolder = new ContextHolder(this.appManager.context);
}
