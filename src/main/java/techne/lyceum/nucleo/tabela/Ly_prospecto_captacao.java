/*
 * Maps LY_PROSPECTO_CAPTACAO using the same keyed-store pattern as the other Entidade subclasses
 * in this package. Each setter calls super.put with a lowercase key named after its column, and
 * each getter reads that key back with getLong, getString or getDate. Besides the generated
 * identity, the row holds the columns PESSOA and EMPRESA, two timestamps, ten generic text slots
 * and SESSION_ID_ATUAL. getPK returns the identity column as the entity key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_PROSPECTO_CAPTACAO")
public class Ly_prospecto_captacao extends Entidade implements java.io.Serializable {

	private static final long	serialVersionUID	= 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_PROSPECTO_CAPTACAO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_prospecto_captacao() {
		return super.getLong("id_prospecto_captacao");
	}

	public void setId_prospecto_captacao(Long id_prospecto_captacao) {
		super.put("id_prospecto_captacao", id_prospecto_captacao);
	}

	@Column(name = "PESSOA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return super.getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa);
	}

	/**
	 * EMPRESA is optional text of at most 20 characters.
	 */
	@Column(name = "EMPRESA", length = 20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getEmpresa() {
		return super.getString("empresa");
	}

	public void setEmpresa(String empresa) {
		super.put("empresa", empresa);
	}

	@Column(name = "DT_INSERCAO", length = 23)
	public Date getDt_insercao() {
		return super.getDate("dt_insercao");
	}

	public void setDt_insercao(Date dt_insercao) {
		super.put("dt_insercao", dt_insercao);
	}

	@Column(name = "DT_ULTIMO_ACESSO", length = 23)
	public Date getDt_ultimo_acesso() {
		return super.getDate("dt_ultimo_acesso");
	}

	public void setDt_ultimo_acesso(Date dt_ultimo_acesso) {
		super.put("dt_ultimo_acesso", dt_ultimo_acesso);
	}

	/**
	 * FL_FIELD_01 through FL_FIELD_10 follow one pattern: optional text of up to 2000 characters,
	 * each under its own numbered key. Each getter and setter pair must use the same key string,
	 * or the getter will not see the stored value.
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

	@Column(name = "SESSION_ID_ATUAL", length = 50)
	@Size(max = 50, message="deve ter no máximo {max} caracteres")
	public String getSession_id_atual() {
		return super.getString("session_id_atual");
	}

	public void setSession_id_atual(String session_id_atual) {
		super.put("session_id_atual", session_id_atual);
	}

	/**
	 * Returns the identity Long itself, since this table has a single-column key.
	 */
	@Transient
	public Serializable getPK() {
		return this.getId_prospecto_captacao();
	}

}
