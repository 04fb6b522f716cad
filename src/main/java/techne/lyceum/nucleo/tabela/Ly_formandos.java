/*
 * Maps LY_FORMANDOS with one row per ALUNO, the single-column key, keeping each value in the
 * inherited Entidade store under the lowercase key its getter and setter share. Years are Short
 * and semester numbers are Byte. MEDIA is normalised to four decimal places when set, so the
 * stored value matches the column scale.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * The persistent class for the LY_FORMANDOS database table.
 * 
 */
@Entity
@Table(name="LY_FORMANDOS")
public class Ly_formandos extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;


	/**
	 * ALUNO alone is the primary key, so a second row with the same ALUNO value cannot be stored.
	 */
	@Id
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}


	@Column(name="CURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}


	@Column(name="FACULDADE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}


	@Column(name="MEDIA", precision=7, scale=4)
	@Digits(integer=7, fraction=4)
	public BigDecimal getMedia() {
		return super.getBigDecimal("media");
	}

	public void setMedia(BigDecimal media) {
		// Rounds half up to four decimals before storing, so the getter returns the rounded value:
		// 7.12345 becomes 7.1235, 7.12344 becomes 7.1234, and 8.5 is padded to 8.5000. Null is
		// stored as null, because setScale cannot be called on it.
		super.put("media", media == null ? null : media.setScale(4, RoundingMode.HALF_UP));
	}


	@Column(name="ANO", precision=4, scale=0)
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}


	/**
	 * Required. Two digits with no fraction keep a valid value within -99..99, inside Byte's
	 * -128..127 range.
	 */
	@Column(name="SEM", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getSem() {
		return super.getByte("sem");
	}

	public void setSem(Byte sem) {
		super.put("sem", sem);
	}


	@Column(name="ANO_MATR", precision=4, scale=0)
	@Digits(integer=4, fraction=0)
	public Short getAno_matr() {
		return super.getShort("ano_matr");
	}

	public void setAno_matr(Short ano_matr) {
		super.put("ano_matr", ano_matr);
	}


	@Column(name="SEM_MATR", precision=2, scale=0)
	@Digits(integer=2, fraction=0)
	public Byte getSem_matr() {
		return super.getByte("sem_matr");
	}

	public void setSem_matr(Byte sem_matr) {
		super.put("sem_matr", sem_matr);
	}


	@Column(name="ANO_TERM", precision=4, scale=0)
	@Digits(integer=4, fraction=0)
	public Short getAno_term() {
		return super.getShort("ano_term");
	}

	public void setAno_term(Short ano_term) {
		super.put("ano_term", ano_term);
	}


	/**
	 * The key is the ALUNO string itself, so getPK returns it directly; it is null until a value
	 * is set.
	 */
	@Transient
	public Serializable getPK() {
		return getAluno();
	}
}
