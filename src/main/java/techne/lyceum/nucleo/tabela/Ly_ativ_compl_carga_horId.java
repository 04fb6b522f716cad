/*
 * Composite primary key for Ly_ativ_compl_carga_hor, made of course, shift, curriculum and
 * complementary activity type. Unlike the entities, it keeps its values in its own private fields.
 * The mapping annotations on the getters repeat those on the entity's @Id properties. equals and
 * hashCode use all four fields and treat null as a value, so keys can be compared and used in
 * hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_ativ_compl_carga_horId implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String curso;
	private String turno;
	private String curriculo;
	private String tipo_ativ_compl;

	// CONSTRUTORES
	public Ly_ativ_compl_carga_horId()
	{
		super();
	}

	/**
	 * All four parts are assigned as given, with no null or length check. Validation comes only
	 * from the annotations on the getters.
	 */
	public Ly_ativ_compl_carga_horId(String curso, String turno, String curriculo, String tipo_ativ_compl)
	{
		super();
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.tipo_ativ_compl = tipo_ativ_compl;
	}

	//MÉTODOS GET SET
	@javax.persistence.Column(name="CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@javax.persistence.Column(name="TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}


	@javax.persistence.Column(name="CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@javax.persistence.Column(name="TIPO_ATIV_COMPL", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_ativ_compl() {
		return this.tipo_ativ_compl;
	}

	public void setTipo_ativ_compl(String tipo_ativ_compl) {
		this.tipo_ativ_compl = tipo_ativ_compl;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof is false for null, so equals(null) returns false. A subclass instance with
		// the same four values would compare equal.
		if (!(obj instanceof Ly_ativ_compl_carga_horId))
			return false;
		Ly_ativ_compl_carga_horId other = (Ly_ativ_compl_carga_horId) obj;
		// Each field is compared through igual, so two keys that are both null in the same
		// position still match.
		return igual(curso, other.curso) && igual(turno, other.turno)
				&& igual(curriculo, other.curriculo)
				&& igual(tipo_ativ_compl, other.tipo_ativ_compl);
	}

	@Override
	public int hashCode() {
		// This uses the usual 17/31 scheme, with 0 for a null field. If all four fields are null,
		// the result is 17 × 31⁴ = 15699857. Keys that are equal under equals always get the same
		// hash.
		int result = 17;
		result = 31 * result + (curso == null ? 0 : curso.hashCode());
		result = 31 * result + (turno == null ? 0 : turno.hashCode());
		result = 31 * result + (curriculo == null ? 0 : curriculo.hashCode());
		result = 31 * result + (tipo_ativ_compl == null ? 0 : tipo_ativ_compl.hashCode());
		return result;
	}

	private static boolean igual(Object a, Object b) {
		// This treats two nulls as equal and a null against a non-null as unequal. Otherwise it
		// uses the first object's equals.
		return a == null ? b == null : a.equals(b);
	}

}
