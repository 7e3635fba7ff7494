package unnamed;

/**
 * A ServiceComponent that always reports disabled and only forwards its context.
 */
public final class DisabledComponent extends ServiceComponent {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    public DisabledComponent(ServiceContext g) {
        super(g);
    }
}
