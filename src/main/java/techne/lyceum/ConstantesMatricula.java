/*
 * Holds a single shared String constant, Tp_Lanc_Acerto, whose value is "Acerto".
 */
package techne.lyceum;

public class ConstantesMatricula
{
	public static final String Tp_Lanc_Acerto 				= "Acerto";

}
