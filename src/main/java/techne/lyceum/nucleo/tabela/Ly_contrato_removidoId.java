/*
 * Holds the four-part key of LY_CONTRATO_REMOVIDO, used as that entity's @IdClass and built by its
 * getPK. Plain fields back the accessors. equals and hashCode compare all four values, so keys
 * built separately with the same aluno, ano, periodo and chave count as the same row.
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
public class Ly_contrato_removidoId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String aluno;
	private Short ano;
	private Byte periodo;
	private Long chave;

	/**
	 * JPA creates id class instances through a no-argument constructor, after which the fields
	 * stay null until set.
	 */
	public Ly_contrato_removidoId() {
	}
	public Ly_contrato_removidoId(String aluno, Short ano, Byte periodo, Long chave) {
		this.aluno = aluno;
		this.ano = ano;
		this.periodo = periodo;
		this.chave = chave;
	}
	
	@Column(name="ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20,message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return this.aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
	@Column(name="ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer=4,fraction=0)
	public Short getAno() {
		return this.ano;
	}
	public void setAno(Short ano) {
		this.ano = ano;
	}
	@Column(name="PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer=2,fraction=0)
	public Byte getPeriodo() {
		return this.periodo;
	}
	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}
	@Column(name="CHAVE", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getChave() {
		return this.chave;
	}
	public void setChave(Long chave) {
		this.chave = chave;
	}

	/**
	 * Objects.equals treats two nulls as equal, so two keys with every field null are equal. A
	 * non-key object or null returns false.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_contrato_removidoId)) {
			return false;
		}
		Ly_contrato_removidoId castOther = (Ly_contrato_removidoId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(chave, castOther.chave);
	}

	/**
	 * Hashes the same four fields that equals compares, so equal keys always give equal hash
	 * codes, as hash-based maps and persistence caches need.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(aluno, ano, periodo, chave);
	}
}
