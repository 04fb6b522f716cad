/*
 * Holds two String values behind plain accessors; both start null, and nothing here restricts what
 * text they may contain.
 */
package techne.lyceum.nucleo.ep.td;

public class ValidaDadosObrigatoriosDocenteTD {
	private String valida_cpf;
	private String valida_dt_admissao;
	
	public void setValida_cpf(String valida_cpf) {
		this.valida_cpf = valida_cpf;
	}
	public String getValida_cpf() {
		return valida_cpf;
	}
	public void setValida_dt_admissao(String valida_dt_admissao) {
		this.valida_dt_admissao = valida_dt_admissao;
	}
	public String getValida_dt_admissao() {
		return valida_dt_admissao;
	}
}
