/*
 * Maps LY_OPCOES_ACORDO_CURSO rows, keyed by the three columns CURSO, OPCAO_ACORDO and FACULDADE.
 * Values are stored through the inherited put and read back with typed get calls.
 * Ly_opcoes_acordo_cursoId, named in @IdClass, must declare the same three properties with
 * matching types. getPK copies them into a key object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/** Entidade referente a tabela LY_OPCOES_ACORDO_CURSO */
@Entity
@IdClass (Ly_opcoes_acordo_cursoId.class)
@Table(name = "LY_OPCOES_ACORDO_CURSO")
public class Ly_opcoes_acordo_curso extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// First of three required @Id columns; as the primary key, only the combination of all three
	// must be unique.
	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Id
	@Column(name = "OPCAO_ACORDO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao_acordo() {
		return super.getLong("opcao_acordo");
	}

	public void setOpcao_acordo(Long opcao_acordo) {
		super.put("opcao_acordo", opcao_acordo);
	}

	@Id
	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

	// Fills each key property from the current getters into a new object per call, so later
	// changes to this entity do not alter a key that was already returned.
	@Transient
	public Serializable getPK() {
		Ly_opcoes_acordo_cursoId pk = new Ly_opcoes_acordo_cursoId();
		pk.setCurso(getCurso());
		pk.setOpcao_acordo(getOpcao_acordo());
		pk.setFaculdade(getFaculdade());
		return pk;
	}
}
