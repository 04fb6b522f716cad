/*
 * Holds the four-part primary key of LY_SERVICO_MATRICULA as plain fields, so keys can be compared
 * and hashed by value. The field names and types match the entity's @Id getters, which @IdClass
 * mapping relies on. equals and hashCode use the same four fields, so equal keys always hash
 * alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Classe que contem a chave primária
 * da tabela {@link Ly_servico_matricula}
 */
@Embeddable
public class Ly_servico_matriculaId implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Key parts are kept in plain fields here, unlike the entity, which keeps them in its
	 * inherited storage.
	 */
	private Short ano;
	private Byte periodo;
	private String curso;
	private Long chave;

	/**
	 * Construtor auxiliar para inicialização de todas as colunas
	 */
	public Ly_servico_matriculaId(Short ano, Byte periodo, String curso, Long chave) {
		this.ano = ano;
		this.periodo = periodo;
		this.curso = curso;
		this.chave = chave;
	}

	/**
	 * Construtor default requerido pelo JPA
	 */
	public Ly_servico_matriculaId() {}

  @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
  @NotNull
  @Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

  @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
  @NotNull
  @Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

  @Column(name = "CURSO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

  @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
	public Long getChave() {
		return chave;
	}

	public void setChave(Long chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof test also returns false for a null argument, so no separate null check is
		// needed.
		if (!(other instanceof Ly_servico_matriculaId)) {
			return false;
		}
		Ly_servico_matriculaId castOther = (Ly_servico_matriculaId) other;
		// Objects.equals treats two null fields as equal; for example, two ids built with the
		// default constructor compare equal.
		return Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(curso, castOther.curso)
				&& Objects.equals(chave, castOther.chave);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, keeping the equals and hashCode
		// contract.
		return Objects.hash(ano, periodo, curso, chave);
	}
}
