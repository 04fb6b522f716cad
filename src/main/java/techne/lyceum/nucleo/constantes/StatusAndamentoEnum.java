/*
 * Enumerates eight progress statuses whose toString returns the stored text, equal to each name.
 * It has no parser, so Enum.valueOf with the exact name is the only built-in way to read text
 * back.
 */
package techne.lyceum.nucleo.constantes;

public enum StatusAndamentoEnum {

	Atendido ("Atendido"),
	Deferido("Deferido"),
	Indeferido("Indeferido"),
	Executado("Executado"),
	Entregue("Entregue"),
	Cancelado("Cancelado"),
	Correspondencia("Correspondencia"),
	Pendente("Pendente");
	
	private String representacao;
	
	StatusAndamentoEnum(String representacao){
		this.representacao = representacao;
	}

	public String toString() {
		return representacao;
	}
	
}
