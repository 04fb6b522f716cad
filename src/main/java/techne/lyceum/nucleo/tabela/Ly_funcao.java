/*
 * Maps LY_FUNCAO as a JPA entity keyed by a single text code, funcao, of up to 20 characters.
 * Every other column is optional: a 100-character descricao, funcaobb, tipo and ten campo columns,
 * each read and written through the inherited Entidade storage under its lowercase name. getPK
 * returns the funcao string itself rather than a separate key object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_FUNCAO")
public class Ly_funcao extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * funcao is the only required column and the whole primary key, so it must be set before the
	 * entity is saved.
	 */
	@Id
	@Column(name="FUNCAO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFuncao() {
		return super.getString("funcao");
	}

	public void setFuncao(String value) {
		super.put("funcao", value);
	}

	/**
	 * Unlike LY_FREQ and LY_FREQ_DISCIPLINA, DESCRICAO here may be null and is capped at 100
	 * characters, not 200.
	 */
	@Column(name="DESCRICAO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String value) {
		super.put("descricao", value);
	}

	/**
	 * funcaobb and tipo are optional, limited to 50 and 40 characters; validation fills the limit
	 * into the message through the {max} placeholder.
	 */
	@Column(name="FUNCAOBB", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getFuncaobb() {
		return super.getString("funcaobb");
	}

	public void setFuncaobb(String value) {
		super.put("funcaobb", value);
	}

	@Column(name="TIPO", length=40)
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getTipo() {
		return super.getString("tipo");
	}

	public void setTipo(String value) {
		super.put("tipo", value);
	}

	/**
	 * CAMPO_01 to CAMPO_10 are ten optional columns of the same shape, up to 20 characters each;
	 * each has its own lowercase key, so their values are independent.
	 */
	@Column(name="CAMPO_01", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCampo_01() {
		return super.getString("campo_01");
	}

	public void setCampo_01(String value) {
		super.put("campo_01", value);
	}

	@Column(name="CAMPO_02", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCampo_02() {
		return super.getString("campo_02");
	}

	public void setCampo_02(String value) {
		super.put("campo_02", value);
	}

	@Column(name="CAMPO_03", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCampo_03() {
		return super.getString("campo_03");
	}

	public void setCampo_03(String value) {
		super.put("campo_03", value);
	}

	@Column(name="CAMPO_04", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCampo_04() {
		return super.getString("campo_04");
	}

	public void setCampo_04(String value) {
		super.put("campo_04", value);
	}

	@Column(name="CAMPO_05", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCampo_05() {
		return super.getString("campo_05");
	}

	public void setCampo_05(String value) {
		super.put("campo_05", value);
	}

	@Column(name="CAMPO_06", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCampo_06() {
		return super.getString("campo_06");
	}

	public void setCampo_06(String value) {
		super.put("campo_06", value);
	}

	@Column(name="CAMPO_07", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCampo_07() {
		return super.getString("campo_07");
	}

	public void setCampo_07(String value) {
		super.put("campo_07", value);
	}

	@Column(name="CAMPO_08", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCampo_08() {
		return super.getString("campo_08");
	}

	public void setCampo_08(String value) {
		super.put("campo_08", value);
	}

	@Column(name="CAMPO_09", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCampo_09() {
		return super.getString("campo_09");
	}

	public void setCampo_09(String value) {
		super.put("campo_09", value);
	}

	@Column(name="CAMPO_10", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCampo_10() {
		return super.getString("campo_10");
	}

	public void setCampo_10(String value) {
		super.put("campo_10", value);
	}

	@Transient
	public Serializable getPK() {
		// The raw String serves as the Serializable identity, with no wrapper class like the ones
		// the composite-key entities use.
		return getFuncao();
	}
}
