/*
 * Lists the two class-creation assistant modes; toString returns the display label, such as "Grupo
 * de Disciplinas", instead of the constant name.
 */
package techne.lyceum.nucleo.constantes;

public enum TipoAssistenteCriacaoTurmas {
	GrupoDisciplinas("Grupo de Disciplinas"), DisciplinasAvulsas("Disciplinas Avulsas");

	private String representacao; 
	
	private TipoAssistenteCriacaoTurmas(String representacao) { 
		this.representacao = representacao; 
	} 
	
	@Override
	public String toString() { 
	return representacao.toString(); 
	}
}
