/*
 * Holds the three-part key of LY_SERVICOS_EXTRAS by value, with fields matching the entity's @Id
 * getters in name and type, as @IdClass mapping expects. The full constructor and the setters fill
 * the same fields. equals and hashCode both read all three fields, so keys that are equal in every
 * part hash alike and work as map or lookup keys.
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
 * da tabela {@link Ly_servicos_extras}
 */
@Embeddable
public class Ly_servicos_extrasId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String aluno;
	private String servico;
	/**
	 * Being a boxed Long, an unset key part stays null rather than 0, and equals treats that null
	 * as different from any set value.
	 */
	private Long num_serv_extra;

	/**
	 * Construtor auxiliar para inicialização de todas as colunas
	 */
	public Ly_servicos_extrasId(String aluno, String servico, Long num_serv_extra) {
		this.aluno = aluno;
		this.servico = servico;
		this.num_serv_extra = num_serv_extra;
	}

	/**
	 * Construtor default requerido pelo JPA
	 */
	public Ly_servicos_extrasId() {}

  @Column(name = "ALUNO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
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

  @Column(name = "NUM_SERV_EXTRA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
	public Long getNum_serv_extra() {
		return num_serv_extra;
	}

	public void setNum_serv_extra(Long num_serv_extra) {
		this.num_serv_extra = num_serv_extra;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof test also makes a null argument return false.
		if (!(other instanceof Ly_servicos_extrasId)) {
			return false;
		}
		Ly_servicos_extrasId castOther = (Ly_servicos_extrasId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(servico, castOther.servico)
				&& Objects.equals(num_serv_extra, castOther.num_serv_extra);
	}

	@Override
	public int hashCode() {
		// The hash inputs are the same three fields that equals compares.
		return Objects.hash(aluno, servico, num_serv_extra);
	}
}
