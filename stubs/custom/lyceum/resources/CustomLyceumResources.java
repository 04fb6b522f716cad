// Stand-in for the customer class custom.lyceum.resources.CustomLyceumResources: anchor whose class
// loader locates the customer's properties/ resources.
package custom.lyceum.resources;

public class CustomLyceumResources {
}
