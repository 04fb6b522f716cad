/*
 * Holds the two-column key of LY_SERVICO_RESTRITO by value, with fields named and typed like the
 * entity's @Id getters, as @IdClass mapping expects. equals and hashCode use both fields, so two
 * ids with the same CURSO and SERVICO can stand in for each other as map or lookup keys.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Classe que contem a chave primária
 * da tabela {@link Ly_servico_restrito}
 */
@Embeddable
public class Ly_servico_restritoId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String curso;
	private String servico;

	/**
	 * Construtor auxiliar para inicialização de todas as colunas
	 */
	public Ly_servico_restritoId(String curso, String servico) {
		this.curso = curso;
		this.servico = servico;
	}

	/**
	 * Construtor default requerido pelo JPA
	 */
	public Ly_servico_restritoId() {}

  @Column(name = "CURSO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

  @Column(name = "SERVICO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getServico() {
		return servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The test uses instanceof, so null yields false, and a subclass instance with equal
		// fields compares equal.
		if (!(other instanceof Ly_servico_restritoId)) {
			return false;
		}
		Ly_servico_restritoId castOther = (Ly_servico_restritoId) other;
		// Objects.equals matches two nulls, so ids that differ only in which part is null still
		// compare unequal.
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(servico, castOther.servico);
	}

	@Override
	public int hashCode() {
		return Objects.hash(curso, servico);
	}
}
