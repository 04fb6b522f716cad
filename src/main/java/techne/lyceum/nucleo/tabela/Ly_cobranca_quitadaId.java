/*
 * Composite key for Ly_cobranca_quitada, made of plain fields for emission date, student and
 * charge, with column mappings that mirror the entity's @Id getters. equals and hashCode are
 * written over the same three fields. JPA and hash-based collections therefore treat ids with
 * equal values as the same key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Classe Id da entidade Ly_cobranca_quitada.
 */
@Embeddable
public class Ly_cobranca_quitadaId implements Serializable {

	private static final long serialVersionUID = 1L;

	/*
	 * Atributos
	 */

	private Date data_emissao;
	private String aluno;
	private Long cobranca;

	/*
	 * CONSTRUTORES
	 */

	public Ly_cobranca_quitadaId(Date data_emissao, String aluno, Long cobranca) {
		this.data_emissao = data_emissao;
		this.aluno = aluno;
		this.cobranca = cobranca;
	}

	/**
	 * The no-argument constructor is used by getPK, which then fills the fields through the
	 * setters. JPA also requires one.
	 */
	public Ly_cobranca_quitadaId() {
	}

	/*
	 * GETTER´S AND SETTER´S
	 */

	@Column(name = "DATA_EMISSAO", nullable = false, length = 23)
	@NotNull
	public Date getData_emissao() {
		return data_emissao;
	}

	public void setData_emissao(Date data_emissao) {
		this.data_emissao = data_emissao;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getCobranca() {
		return cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof also returns false for null, so equals(null) is false.
		if (!(other instanceof Ly_cobranca_quitadaId)) {
			return false;
		}
		Ly_cobranca_quitadaId outro = (Ly_cobranca_quitadaId) other;
		// Dates are compared by getTime milliseconds, so the check gives the same answer in both
		// directions for any Date subclass. Each null field equals only a null field.
		return (data_emissao == null ? outro.data_emissao == null
				: outro.data_emissao != null && data_emissao.getTime() == outro.data_emissao.getTime())
				&& (aluno == null ? outro.aluno == null : aluno.equals(outro.aluno))
				&& (cobranca == null ? outro.cobranca == null : cobranca.equals(outro.cobranca));
	}

	@Override
	public int hashCode() {
		// Combines the same three fields as equals, folding the date's long milliseconds into an
		// int the same way Long.hashCode does. With all fields null the result is ((17*37)*37)*37
		// = 861101.
		int result = 17;
		long tempo = data_emissao == null ? 0L : data_emissao.getTime();
		result = 37 * result + (int) (tempo ^ (tempo >>> 32));
		result = 37 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 37 * result + (cobranca == null ? 0 : cobranca.hashCode());
		return result;
	}

}
