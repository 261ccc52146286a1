package resource;

/** A resource holding a value of type Z. */
public interface Resource<Z> {
}
