// Stand-in for the library base class of the accessibility action argument types.
package j2;

public abstract class CompatActionBase {
}
