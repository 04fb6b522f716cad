/*
 * Maps LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP, storing every column in the inherited Entidade store
 * under lowercase keys, like the other entities in this package. The key is composite. The three
 * getters marked @Id (ID_PROSPECTO_CAPTACAO, OFERTA_DE_CURSO and NOME_COMPL) must line up with the
 * properties of the Ly_prospecto_captacao_candidato_tmpId class named in @IdClass. getPK copies
 * those same three values into a new instance of that class. setValor is the only setter that
 * alters its input, rounding it to two decimal places.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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
@IdClass(techne.lyceum.nucleo.tabela.Ly_prospecto_captacao_candidato_tmpId.class)
@Table(name = "LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP")
public class Ly_prospecto_captacao_candidato_tmp extends Entidade implements java.io.Serializable {

	private static final long	serialVersionUID	= 1L;

	@Id
	@Column(name = "ID_PROSPECTO_CAPTACAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getId_prospecto_captacao() {
		return super.getLong("id_prospecto_captacao");
	}

	public void setId_prospecto_captacao(Long id_prospecto_captacao) {
		super.put("id_prospecto_captacao", id_prospecto_captacao);
	}

	/**
	 * OFERTA_DE_CURSO is the second key part. One ID_PROSPECTO_CAPTACAO value can appear on
	 * several rows as long as this value or NOME_COMPL differs.
	 */
	@Id
	@Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}

	public void setOferta_de_curso(Long oferta_de_curso) {
		super.put("oferta_de_curso", oferta_de_curso);
	}

	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}

	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}

	/**
	 * NOME_COMPL is the third key part, required and at most 100 characters long. Changing it on a
	 * loaded instance changes the key that getPK reports.
	 */
	@Id
	@Column(name = "NOME_COMPL", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message="deve ter no máximo {max} caracteres")
	public String getNome_compl() {
		return super.getString("nome_compl");
	}

	public void setNome_compl(String nome_compl) {
		super.put("nome_compl", nome_compl);
	}

	@Column(name = "DT_NASCIMENTO", length = 23)
	public Date getDt_nascimento() {
		return super.getDate("dt_nascimento");
	}

	public void setDt_nascimento(Date dt_nascimento) {
		super.put("dt_nascimento", dt_nascimento);
	}

	@Column(name = "SEXO", length = 1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres")
	public String getSexo() {
		return super.getString("sexo");
	}

	public void setSexo(String sexo) {
		super.put("sexo", sexo);
	}

	/**
	 * DT_INCLUSAO is the only required non-key column besides ORDEM.
	 */
	@Column(name = "DT_INCLUSAO", nullable = false, length = 23)
	@NotNull
	public Date getDt_inclusao() {
		return super.getDate("dt_inclusao");
	}

	public void setDt_inclusao(Date dt_inclusao) {
		super.put("dt_inclusao", dt_inclusao);
	}

	@Column(name = "VALOR", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	/**
	 * Rounds to scale 2 with HALF_UP before storing: 12.345 becomes 12.35, 12.344 becomes 12.34
	 * and 7 becomes 7.00. A null is stored as null without calling setScale, since calling
	 * setScale on null would throw NullPointerException.
	 */
	public void setValor(BigDecimal valor) {
		super.put("valor",valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * FL_FIELD_01 through FL_FIELD_10 are optional text slots of up to 2000 characters each, with
	 * one key per column.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		Ly_prospecto_captacao_candidato_tmpId tmp = new Ly_prospecto_captacao_candidato_tmpId();
		tmp.setId_prospecto_captacao(this.getId_prospecto_captacao());
		tmp.setOferta_de_curso(this.getOferta_de_curso());
		tmp.setNome_compl(this.getNome_compl());
		return tmp;
	}

}
