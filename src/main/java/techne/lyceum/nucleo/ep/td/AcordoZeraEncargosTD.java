/*
 * Holds one boolean flag, which starts false (the Java default), so an instance nobody sets keeps
 * the charges.
 */
package techne.lyceum.nucleo.ep.td;

/**
 * Resultado do EP de acordo: quando zeraEncargos é verdadeiro, o acordo é calculado sem encargos.
 */
public class AcordoZeraEncargosTD {

	private boolean zeraEncargos;

	public boolean isZeraEncargos() {
		return zeraEncargos;
	}

	public void setZeraEncargos(boolean zeraEncargos) {
		this.zeraEncargos = zeraEncargos;
	}

}
