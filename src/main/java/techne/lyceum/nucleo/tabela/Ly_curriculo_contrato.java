/*
 * Maps a row of LY_CURRICULO_CONTRATO that ties curso, turno, curriculo and serie to a contrato
 * value, with optional unidade_fisica and prouni columns. The key is chave, which the database
 * generates. As in the other entities, each setter puts its value into the inherited Entidade
 * store under a lowercase key, and the matching getter reads that key back. getPK hands out the
 * generated key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CURRICULO_CONTRATO")
public class Ly_curriculo_contrato extends techne.data.Entidade implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/** chave */
	@javax.persistence.Id
	@javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY)
    @javax.persistence.Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    @javax.validation.constraints.Digits(integer = 10, fraction = 0)
	public Long getChave() {
		// IDENTITY generation lets the database assign chave on insert. Because this getter
		// carries no @NotNull, a new entity with no chave set still passes validation before the
		// insert.
		return super.getLong("chave");
	}
	/** chave */
	public void setChave(Long chave) {
		super.put("chave", chave);
	}

	/** turno */
	@javax.persistence.Column(name = "TURNO", nullable = false, length = 20)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		// turno, curso and curriculo use the same column names, lengths and NOT NULL rule as the
		// parts of Ly_curriculoId. Here, though, they are ordinary columns and not part of the
		// key.
		return super.getString("turno");
	}
	/** turno */
	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	/** curso */
	@javax.persistence.Column(name = "CURSO", nullable = false, length = 20)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	/** curso */
	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	/** curriculo */
	@javax.persistence.Column(name = "CURRICULO", nullable = false, length = 20)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	/** curriculo */
	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

	/** serie */
	@javax.persistence.Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		// serie is a required Short limited to three digits, so 999 passes and 1000 fails.
		return super.getShort("serie");
	}
	/** serie */
	public void setSerie(Short serie) {
		super.put("serie", serie);
	}

	/** contrato */
	@javax.persistence.Column(name = "CONTRATO", nullable = false, length = 20)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getContrato() {
		return super.getString("contrato");
	}
	/** contrato */
	public void setContrato(String contrato) {
		super.put("contrato", contrato);
	}

	/** unidade_fisica */
	@javax.persistence.Column(name = "UNIDADE_FISICA", length = 20)
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_fisica() {
		return super.getString("unidade_fisica");
	}
	/** unidade_fisica */
	public void setUnidade_fisica(String unidade_fisica) {
		super.put("unidade_fisica", unidade_fisica);
	}

	/** prouni */
	@javax.persistence.Column(name = "PROUNI", length = 1)
	@javax.validation.constraints.Size(max = 1, message="deve ter no máximo {max} caracteres")
	public String getProuni() {
		// prouni holds at most one character and may be null.
		return super.getString("prouni");
	}
	/** prouni */
	public void setProuni(String prouni) {
		super.put("prouni", prouni);
	}

	@javax.persistence.Transient
	public Serializable getPK() {
		// @Transient keeps getPK from being mapped as a column. It returns the generated chave.
		return getChave();
	}
	
}
