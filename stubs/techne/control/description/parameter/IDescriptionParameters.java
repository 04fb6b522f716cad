// Stand-in for the Techne framework interface techne.control.description.parameter.IDescriptionParameters
// (not served by any registry): the parameters of a screen request; no member is called.
package techne.control.description.parameter;

public interface IDescriptionParameters {
}
