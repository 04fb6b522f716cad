/*
 * JPA entity for LY_CONSELHO_CLASSE keyed by a single surrogate number that the database
 * generates. Every property is stored in the inherited Entidade under its lowercase name, with put
 * in the setter and a typed getter such as getLong, getShort or getByte on the read side. Year and
 * period are the only required columns besides the key. The remaining course, shift, curriculum,
 * series and grade fields are nullable, so a row can be saved with them unset. getPK exposes the
 * generated id as the primary key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_CONSELHO_CLASSE")
public class Ly_conselho_classe extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_CONSELHO_CLASSE", nullable = false, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getId_conselho_classe() {
		return super.getLong("id_conselho_classe");
	}

	public void setId_conselho_classe(Long id_conselho_classe) {
		super.put("id_conselho_classe", id_conselho_classe);
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name = "TIPO_CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_curso() {
		return super.getString("tipo_curso");
	}

	public void setTipo_curso(String tipo_curso) {
		super.put("tipo_curso", tipo_curso);
	}

	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name = "TURNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Column(name = "CURRICULO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}

	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

	@Column(name = "SERIE", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		return super.getShort("serie");
	}

	public void setSerie(Short serie) {
		super.put("serie", serie);
	}

	/**
	 * Optional numeric reference of up to 15 digits, mapped as a plain column with no JPA
	 * relationship.
	 */
	@Column(name = "GRADE_ID", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getGrade_id() {
		return super.getLong("grade_id");
	}

	public void setGrade_id(Long grade_id) {
		super.put("grade_id", grade_id);
	}

	/**
	 * Returns the generated id directly as the key, so the result depends on whether the row has
	 * been inserted yet.
	 */
	@Transient
	public Serializable getPK() {
		return this.getId_conselho_classe();
	}
}
