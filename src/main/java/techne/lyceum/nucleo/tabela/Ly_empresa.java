/*
 * Maps one row of the LY_EMPRESA table as a JPA entity whose only key column is EMPRESA. No field
 * holds the column data. Each getter reads a value from the inherited Entidade store with
 * getString or getLong, and each setter writes it back with put, both keyed by the lower-case
 * column name. The mapping and validation annotations sit on the getters, so the persistence
 * provider and Bean Validation reach the columns through these accessors. getPK returns the key
 * value to code that needs an identifier without knowing the key's shape.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
 * Declares no instance fields besides the serial version; every column value lives in the store
 * inherited from Entidade, under the string keys used below.
 */
@Entity
@Table(name = "LY_EMPRESA")
public class Ly_empresa extends Entidade implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/* Colunas */

	@Id
	@Column(name = "EMPRESA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEmpresa() {
		// This key string must match the one passed to put in setEmpresa letter for letter. A
		// different spelling would make the setter write one slot and the getter read another, so
		// the getter would not see the stored value.
		return super.getString("empresa");
	}

	public void setEmpresa(String empresa) {
		// A null argument goes to put unchanged. The @NotNull constraint on the getter only
		// reports it when the entity is validated, and the column mapping also declares EMPRESA
		// non-nullable.
		super.put("empresa", empresa);
	}

	@Column(name = "RAZAO_SOCIAL", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getRazao_social() {
		// EMPRESA and RAZAO_SOCIAL are the only properties marked @NotNull and nullable = false;
		// every other property of this entity may stay null.
		return super.getString("razao_social");
	}

	public void setRazao_social(String razao_social) {
		super.put("razao_social", razao_social);
	}

	/**
	 * NOME has the same 100-character limit as RAZAO_SOCIAL but, unlike it, is optional.
	 */
	@Column(name = "NOME", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}

	public void setNome(String nome) {
		super.put("nome", nome);
	}

	@Column(name = "ENDERECO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndereco() {
		return super.getString("endereco");
	}

	public void setEndereco(String endereco) {
		super.put("endereco", endereco);
	}

	@Column(name = "END_NUM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getEnd_num() {
		return super.getString("end_num");
	}

	public void setEnd_num(String end_num) {
		super.put("end_num", end_num);
	}

	@Column(name = "END_COMPL", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEnd_compl() {
		return super.getString("end_compl");
	}

	public void setEnd_compl(String end_compl) {
		super.put("end_compl", end_compl);
	}

	@Column(name = "BAIRRO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getBairro() {
		return super.getString("bairro");
	}

	public void setBairro(String bairro) {
		super.put("bairro", bairro);
	}

	@Column(name = "MUNICIPIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMunicipio() {
		return super.getString("municipio");
	}

	public void setMunicipio(String municipio) {
		super.put("municipio", municipio);
	}

	/**
	 * Only the length is checked, not the format: with max = 9, a 9-character value passes
	 * whatever it contains, and a 10-character value fails.
	 */
	@Column(name = "CEP", length = 9)
	@Size(max = 9, message = "deve ter no máximo {max} caracteres")
	public String getCep() {
		return super.getString("cep");
	}

	public void setCep(String cep) {
		super.put("cep", cep);
	}

	/**
	 * CNPJ follows the same length-only rule with a limit of 19 characters; the content of the
	 * string is not inspected here.
	 */
	@Column(name = "CNPJ", length = 19)
	@Size(max = 19, message = "deve ter no máximo {max} caracteres")
	public String getCnpj() {
		return super.getString("cnpj");
	}

	public void setCnpj(String cnpj) {
		super.put("cnpj", cnpj);
	}

	@Column(name = "INSCR_MUNICIPAL", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInscr_municipal() {
		return super.getString("inscr_municipal");
	}

	public void setInscr_municipal(String inscr_municipal) {
		super.put("inscr_municipal", inscr_municipal);
	}

	@Column(name = "INSCR_ESTADUAL", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInscr_estadual() {
		return super.getString("inscr_estadual");
	}

	public void setInscr_estadual(String inscr_estadual) {
		super.put("inscr_estadual", inscr_estadual);
	}

	@Column(name = "PORTE", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getPorte() {
		return super.getString("porte");
	}

	public void setPorte(String porte) {
		super.put("porte", porte);
	}

	@Column(name = "RAMO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getRamo() {
		return super.getString("ramo");
	}

	public void setRamo(String ramo) {
		super.put("ramo", ramo);
	}

	@Column(name = "ATIVIDADE", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getAtividade() {
		return super.getString("atividade");
	}

	public void setAtividade(String atividade) {
		super.put("atividade", atividade);
	}

	@Column(name = "NUM_EMPREGADOS", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getNum_empregados() {
		return super.getLong("num_empregados");
	}

	public void setNum_empregados(Long num_empregados) {
		super.put("num_empregados", num_empregados);
	}

	@Column(name = "TIPO_CAPITAL", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo_capital() {
		return super.getString("tipo_capital");
	}

	public void setTipo_capital(String tipo_capital) {
		super.put("tipo_capital", tipo_capital);
	}

	/**
	 * PESSOA has the same ten-digit limit and is stored as a plain Long; nothing in this class
	 * links it to another entity.
	 */
	@Column(name = "PESSOA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return super.getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa);
	}

	/**
	 * FL_FIELD_01 to FL_FIELD_10 follow one pattern: each is an optional text column of up to 2000
	 * characters, stored under the keys fl_field_01 to fl_field_10.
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

	/* Ids compostos e não compostos */

	@Transient
	public Serializable getPK() {
		// @Transient keeps this getter out of the column mapping; since the mapping is read from
		// annotated getters, it would otherwise be taken as a persistent property. The
		// single-column key is simply the EMPRESA string, read through its getter.
		return this.getEmpresa();
	}
}
