/*
 * Maps LY_CURSO_OUTRA_INST rows, whose key is the pair OUTRA_FACULDADE plus CURSO_OUT_INST,
 * declared through @IdClass with Ly_curso_outra_instId. The two @Id getters here must keep the
 * same names and types as the Id class properties, because JPA matches them by property name.
 * Values live in the inherited Entidade under lowercase keys, and getPK copies the two key values
 * into a new Id object.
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

@Entity
@IdClass(value = Ly_curso_outra_instId.class)
@Table(name = "LY_CURSO_OUTRA_INST")
public class Ly_curso_outra_inst extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {
		return super.getString("outra_faculdade");
	}

	public void setOutra_faculdade(String value) {
		super.put("outra_faculdade", value);
	}

	@Id
	@Column(name = "CURSO_OUT_INST", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso_out_inst() {
		return super.getString("curso_out_inst");
	}

	public void setCurso_out_inst(String value) {
		super.put("curso_out_inst", value);
	}

	/**
	 * NOME is the only non-key column, and it is also NOT NULL, with up to 300 characters.
	 */
	@Column(name = "NOME", nullable = false, length = 300)
	@NotNull
	@Size(max = 300, message = "deve ter no máximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}

	public void setNome(String value) {
		super.put("nome", value);
	}

	@Transient
	public Serializable getPK() {
		Ly_curso_outra_instId pk = new Ly_curso_outra_instId();
		pk.setOutra_faculdade(getOutra_faculdade());
		pk.setCurso_out_inst(getCurso_out_inst());
		return pk;
	}

}
