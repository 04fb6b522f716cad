/*
 * Maps LY_FREQ_DISCIPLINA as a JPA entity keyed by the pair disciplina and freq_disciplina, which
 * Ly_freq_disciplinaId mirrors as its @IdClass. Every accessor reads or writes the inherited
 * Entidade storage under the lowercase column name, and the validation annotations on the getters
 * cap each text length and digit count. Besides a required descricao and ordem, the row holds
 * optional on_line, subperiodo, num_func and subdisciplina values and ten free text columns.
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

@Entity
@IdClass(Ly_freq_disciplinaId.class)
@Table(name="LY_FREQ_DISCIPLINA")
public class Ly_freq_disciplina extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String value) {
		super.put("disciplina", value);
	}

	/**
	 * freq_disciplina is capped at four characters, the same width as freq in Ly_freq.
	 */
	@Id
	@Column(name="FREQ_DISCIPLINA", nullable=false, length=4)
	@NotNull
	@Size(max=4, message="deve ter no máximo {max} caracteres")
	public String getFreq_disciplina() {
		return super.getString("freq_disciplina");
	}

	public void setFreq_disciplina(String value) {
		super.put("freq_disciplina", value);
	}

	@Column(name="DESCRICAO", nullable=false, length=200)
	@NotNull
	@Size(max=200, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String value) {
		super.put("descricao", value);
	}

	/**
	 * ordem is required and limited to three integer digits, so it runs from -999 to 999 within
	 * the Short type.
	 */
	@Column(name="ORDEM", nullable=false, precision=3)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}

	public void setOrdem(Short value) {
		super.put("ordem", value);
	}

	/**
	 * on_line allows at most one character and may be null.
	 */
	@Column(name="ON_LINE", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getOn_line() {
		return super.getString("on_line");
	}

	public void setOn_line(String value) {
		super.put("on_line", value);
	}

	/**
	 * subperiodo is a Byte limited to two digits, so it runs from -99 to 99.
	 */
	@Column(name="SUBPERIODO", precision=2)
	@Digits(integer=2, fraction=0)
	public Byte getSubperiodo() {
		return super.getByte("subperiodo");
	}

	public void setSubperiodo(Byte value) {
		super.put("subperiodo", value);
	}

	/**
	 * num_func accepts up to 15 digits, which fits well within a Long.
	 */
	@Column(name="NUM_FUNC", precision=15)
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long value) {
		super.put("num_func", value);
	}

	/**
	 * subdisciplina has the same 20-character limit as the disciplina key but is optional and
	 * plays no part in the key.
	 */
	@Column(name="SUBDISCIPLINA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSubdisciplina() {
		return super.getString("subdisciplina");
	}

	public void setSubdisciplina(String value) {
		super.put("subdisciplina", value);
	}

	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String value) {
		super.put("fl_field_01", value);
	}

	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String value) {
		super.put("fl_field_02", value);
	}

	@Column(name="FL_FIELD_03", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String value) {
		super.put("fl_field_03", value);
	}

	@Column(name="FL_FIELD_04", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String value) {
		super.put("fl_field_04", value);
	}

	@Column(name="FL_FIELD_05", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String value) {
		super.put("fl_field_05", value);
	}

	@Column(name="FL_FIELD_06", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String value) {
		super.put("fl_field_06", value);
	}

	@Column(name="FL_FIELD_07", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String value) {
		super.put("fl_field_07", value);
	}

	@Column(name="FL_FIELD_08", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String value) {
		super.put("fl_field_08", value);
	}

	@Column(name="FL_FIELD_09", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String value) {
		super.put("fl_field_09", value);
	}

	@Column(name="FL_FIELD_10", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String value) {
		super.put("fl_field_10", value);
	}

	@Transient
	public Serializable getPK() {
		// Copies only the two key values into a new Ly_freq_disciplinaId; descricao, ordem and the
		// text columns play no part in identity.
		Ly_freq_disciplinaId pk = new Ly_freq_disciplinaId();
		pk.setDisciplina(this.getDisciplina());
		pk.setFreq_disciplina(this.getFreq_disciplina());
		return pk;
	}
}
