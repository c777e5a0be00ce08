package unnamed;

/**
 * A live effect: its id, the string resource of its title, and the name it is saved under.
 * name holds the shown title once it has been read from the resources.
 */
public class BaseEffect {
    public final int id;
    public final int titleRes;
    public final String effectName;
    public String name;

    public BaseEffect(int id, int titleRes, String effectName) {
        this.id = id;
        this.titleRes = titleRes;
        this.effectName = effectName;
    }
}
