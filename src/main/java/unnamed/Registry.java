/*
 * Exposes one shared map. Interface fields are implicitly public, static and final.
 */
package unnamed;

import java.util.HashMap;

public interface Registry {

    HashMap bindings = new HashMap();

}
