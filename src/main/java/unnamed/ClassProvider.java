package unnamed;

/**
 * Declaration container that also exposes a target Class.
 */
public interface ClassProvider extends DeclarationContainer {
    Class getTargetClass();
}
