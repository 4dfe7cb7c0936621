/*
 * The single callback that controls call with their id, themselves as src, and an event payload or
 * null.
 */
package Controls;

public interface CB
{
    public void callback( int id, Object src, Object obj);
}
