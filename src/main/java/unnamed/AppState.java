package unnamed;

public class AppState {
    private AppManager component = AppManager.getInstance();
    /**
     * Field initialisers run in order, so component is already set here. Moving this line above it
     * would read a null component.
     */
    public ContextHolder contextHolder = new ContextHolder(this.component.context);
}
