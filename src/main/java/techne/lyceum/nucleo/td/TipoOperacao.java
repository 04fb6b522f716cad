/*
 * Enumerates four operation kinds; each one's toString returns the fixed camel-case name passed to
 * its constructor, such as "lancarNotas" for LANCAR_NOTAS.
 */
package techne.lyceum.nucleo.td;

public enum TipoOperacao {
	LANCAR_NOTAS("lancarNotas"), 
	CALCULAR_MEDIAS("calcularMedias"), 
	LANCAR_NOTAS_E_CALCULAR_NOTAS_AGREGADAS("lancarNotasECalcularNotasAgregadas"),
	MANTER_MEDIAS("manterMedias");
	
	private String operacao;
	
	TipoOperacao(String tipoOperacao) {
		this.operacao = tipoOperacao == null ? "" : tipoOperacao.toString();
	}
	
	@Override
	public String toString() {
		return operacao; 
	}
}
