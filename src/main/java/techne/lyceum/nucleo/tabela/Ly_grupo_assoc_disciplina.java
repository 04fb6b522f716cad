/*
 * Maps LY_GRUPO_ASSOC_DISCIPLINA using a two-part key of GRUPO and DISCIPLINA, with no other
 * mapped columns, so each row is just the pairing itself. @IdClass links both @Id properties to
 * Ly_grupo_assoc_disciplinaId by matching names. getPK copies the current pair into a new instance
 * of that class.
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
 * Entidade da tabela LY_GRUPO_ASSOC_DISCIPLINA (Grupo a que uma disciplina está associada)
 */
@Entity
@IdClass(Ly_grupo_assoc_disciplinaId.class)
@Table(name = "LY_GRUPO_ASSOC_DISCIPLINA")
public class Ly_grupo_assoc_disciplina extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "GRUPO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return super.getString("grupo");
	}

	public void setGrupo(String grupo) {
		super.put("grupo", grupo);
	}

	@Id
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	/**
	 * Método para retornar chave primária do objeto.
	 * 
	 * @return Chave primária do objeto.
	 */
	@Transient
	public Serializable getPK() {
		// Builds a fresh key on every call, so the returned object can be changed without touching
		// this entity. Calls made on an unchanged entity yield keys that are equal to each other.
		final Ly_grupo_assoc_disciplinaId pk = new Ly_grupo_assoc_disciplinaId();
		pk.setGrupo(getGrupo());
		pk.setDisciplina(getDisciplina());
		return pk;
	}
}
