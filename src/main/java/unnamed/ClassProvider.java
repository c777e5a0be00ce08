/*
 * Declaration container that also exposes the Java class it targets.
 */
package unnamed;

import kotlin.reflect.KDeclarationContainer;

public interface ClassProvider extends KDeclarationContainer {
    Class getTargetClass();
}
