package binding;

/**
 * The views of a screen or a list row, looked up once by id.
 */
public interface ViewBinding {
}
