/*
 * Carries the four-part key of LY_DETALHES_SOLICIT as plain fields, mixing two strings and two
 * Long numbers. Equality and hashing cover all four fields, so keys compare by value whether they
 * were built through the constructor or the setters.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_detalhes_solicitId implements Serializable {

	/**
	 * Arguments are taken in the order servico, parametro, solicitacao, item_solicitacao. The two
	 * Long arguments sit next to each other, so swapping them compiles but produces a different
	 * key.
	 */
	public Ly_detalhes_solicitId(String servico, String parametro, Long solicitacao, Long item_solicitacao) {
		this.servico = servico;
		this.parametro = parametro;
		this.solicitacao = solicitacao;
		this.item_solicitacao = item_solicitacao;
	}
	
	public Ly_detalhes_solicitId() {}

    private static final long serialVersionUID = 1L;

	/* ----------------------- COLUNAS / ATRIBUTOS ----------------------- */

	private String servico;
	private String parametro;
	private Long solicitacao;
	private Long item_solicitacao;
	
	@Column(name="SERVICO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getServico() {
		return servico;
	}
	public void setServico(String servico) {
		this.servico = servico;
	}
	
	@Column(name="PARAMETRO", nullable=false, length=50)
    @NotNull
    @Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getParametro() {
		return parametro;
	}
	public void setParametro(String parametro) {
		this.parametro = parametro;
	}
	
	@Column(name="SOLICITACAO", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
	public Long getSolicitacao() {
		return solicitacao;
	}
	public void setSolicitacao(Long solicitacao) {
		this.solicitacao = solicitacao;
	}
	
	@Column(name="ITEM_SOLICITACAO", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
	public Long getItem_solicitacao() {
		return item_solicitacao;
	}
	public void setItem_solicitacao(Long item_solicitacao) {
		this.item_solicitacao = item_solicitacao;
	}
		

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_detalhes_solicitId)) {
			return false;
		}
		Ly_detalhes_solicitId castOther = (Ly_detalhes_solicitId) other;
		// The Long fields are compared by value through Objects.equals. Two ids each holding
		// solicitacao 10 in separate Long objects therefore match, whereas == would compare
		// references.
		return Objects.equals(servico, castOther.servico)
				&& Objects.equals(parametro, castOther.parametro)
				&& Objects.equals(solicitacao, castOther.solicitacao)
				&& Objects.equals(item_solicitacao, castOther.item_solicitacao);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal ids always get equal hash
		// codes. With all four fields null the result is 923521, which is 31 to the fourth power.
		return Objects.hash(servico, parametro, solicitacao, item_solicitacao);
	}
}
