/*
 * Adds only the prova code to the enrolment keys inherited from ArredondaMediaTD, whose accessors
 * it uses unchanged.
 */
package techne.lyceum.nucleo.ep.td;

/** ArredondaMediaTD for one prova: the aggregated note that the rounding hook may rewrite. */
public class ArredondaNotaAgregadaTD extends ArredondaMediaTD {
	private String prova;

	public String getProva() { return prova; }
	public void setProva(String prova) { this.prova = prova; }
}
