/*
 * Maps one row of LY_FISCAL_SALA_VEST, which names a fiscal of up to 100 characters for a given
 * concurso, unidade, sala and ordem, plus ten optional 2000-character free text fields. Those four
 * values together form the key, declared through @IdClass with Ly_fiscal_sala_vestId, whose
 * property names the four @Id getters must match. Every value is kept in the superclass under a
 * lowercase key through getString, getShort and put. The mapping annotations sit on the getters,
 * so the provider reads and writes through them. getPK assembles the four current key values into
 * a fresh key object.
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
@IdClass(Ly_fiscal_sala_vestId.class)
@Table(name = "LY_FISCAL_SALA_VEST")

public class Ly_fiscal_sala_vest extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

// ******************************
// *     Encapsulamento         *
// ******************************


	@Id
	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		// The three text key parts are each required and limited to 20 characters, so a key with,
		// say, a 21-character sala fails validation.
		return super.getString("concurso");
	}

	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}
	@Id
	@Column(name = "UNIDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade() {
		return super.getString("unidade");
	}

	public void setUnidade(String unidade) {
		super.put("unidade", unidade);
	}
	@Id
	@Column(name = "SALA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getSala() {
		return super.getString("sala");
	}

	public void setSala(String sala) {
		super.put("sala", sala);
	}
	@Id
	@Column(name = "ORDEM", nullable = false, precision = 3)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getOrdem() {
		// ORDEM is a Short limited by @Digits to three integer digits, so values from -999 to 999
		// pass while 1000, though it fits a Short, is rejected. Because ORDEM is part of the key,
		// several rows can share the same concurso, unidade and sala.
		return super.getShort("ordem");
	}

	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}
	/**
	 * FISCAL is required but outside the key, so two rows cannot hold different fiscais for the
	 * same concurso, unidade, sala and ordem.
	 */
	@Column(name = "FISCAL", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getFiscal() {
		return super.getString("fiscal");
	}

	public void setFiscal(String fiscal) {
		super.put("fiscal", fiscal);
	}
	/**
	 * FL_FIELD_01 to FL_FIELD_10 are optional and validated only for length, each up to 2000
	 * characters.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}
	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}
	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}
	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}
	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}
	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}
	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}
	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}
	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}
	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}


	@Override
	@Transient
	public Serializable getPK() {
		// Builds a new key on each call from the current values, so later setter calls do not
		// alter a key already handed out. Any of the four parts left unset goes into the key as
		// whatever the superclass returns for it.
		Ly_fiscal_sala_vestId id = new Ly_fiscal_sala_vestId();
		id.setConcurso(getConcurso());
		id.setUnidade(getUnidade());
		id.setSala(getSala());
		id.setOrdem(getOrdem());
		return id;
	}

}
