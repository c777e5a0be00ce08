/*
 * NullPointerException subtype that carries only the given message.
 */
package unnamed;

public final class NullValueException extends NullPointerException
{
    public NullValueException(final String message)
    {
        super(message);
    }
}
