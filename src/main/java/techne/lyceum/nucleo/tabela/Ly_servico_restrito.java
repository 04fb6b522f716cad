/*
 * Maps LY_SERVICO_RESTRITO, a table whose only two columns, CURSO and SERVICO, together form the
 * primary key through Ly_servico_restritoId. Values live in the inherited Entidade storage under
 * lowercase names. getPK assembles the two current values into a new id object. Because there are
 * no non-key columns, a row carries nothing beyond the pair that identifies it.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * --------------------------------------------------------------------------------
 * Entidade relativa a tabela LY_SERVICO_RESTRITO
 * --------------------------------------------------------------------------------
 */
@Entity
@IdClass(Ly_servico_restritoId.class)
@Table(name = "LY_SERVICO_RESTRITO")
public class Ly_servico_restrito extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// --------------------------------------------------------------------------------
	// Atributos relativos as colunas no Banco de Dados
	// --------------------------------------------------------------------------------

  @Id
  @Column(name = "CURSO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		// Both key parts are required and at most 20 characters each, matching the constraints on
		// the id class.
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

  @Id
  @Column(name = "SERVICO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getServico() {
		return super.getString("servico");
	}

	public void setServico(String servico) {
		super.put("servico", servico);
	}

	// --------------------------------------------------------------------------------
	// Metodos referente a CHAVE PRIMARIA
	// --------------------------------------------------------------------------------

	@Transient
	public Serializable getPK() {
		// Each call builds a fresh id, so callers may change it without altering this entity.
		Ly_servico_restritoId pk = new Ly_servico_restritoId();
		pk.setCurso(getCurso());
		pk.setServico(getServico());
		return pk;
	}
}
