/*
 * Extends the enrolment keys of ArredondaMediaTD with grupo and situacao_fim, so one instance
 * carries both conceito_fim and situacao_fim for the hook to rewrite together.
 */
package techne.lyceum.nucleo.ep.td;

/** ArredondaMediaTD plus the media group and the final situation the final-concept hook may replace. */
public class ConceitoFinalTD extends ArredondaMediaTD {
	private String grupo, situacao_fim;

	public String getGrupo() { return grupo; }
	public void setGrupo(String grupo) { this.grupo = grupo; }
	public String getSituacao_fim() { return situacao_fim; }
	public void setSituacao_fim(String situacao_fim) { this.situacao_fim = situacao_fim; }
}
