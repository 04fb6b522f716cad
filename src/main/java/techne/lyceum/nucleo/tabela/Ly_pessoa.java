/*
 * Maps one row of the LY_PESSOA table to a JPA entity that declares no fields of its own. Every
 * property is a getter and setter pair: the setter stores the value under a lowercase key through
 * the inherited put, and the getter reads it back with the matching typed accessor of Entidade.
 * The column mapping and the Bean Validation rules sit on the getters, so the persistence provider
 * and the validator both go through these accessors. The two monetary setters round their input to
 * two decimals before storing it. getPK exposes the pessoa identifier as the generic key that
 * Entidade expects.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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
 * The class declares no constructor, so the compiler supplies the public no-argument constructor
 * that JPA needs to create instances when it loads rows; adding a constructor with arguments would
 * also require declaring a no-argument one. All state lives in the inherited key/value store, so
 * every new column needs a getter and setter pair that share the same key string.
 */
@Entity
@Table(name = "LY_PESSOA")
public class Ly_pessoa extends Entidade implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay compatible across builds only as long as this value
	 * is unchanged; changing it makes Java serialization reject previously written objects with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1;
	
	@Id
	@Column(name = "PESSOA", nullable = false, precision = 10)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		// Reads the "pessoa" key. The setter below writes the same string, and the two must stay
		// identical or a stored value would never be read back.
		return super.getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		// Accepts null without complaint; the @NotNull on the getter only rejects it when the
		// entity is validated, not at this call.
		super.put("pessoa", pessoa);
	}

	@Column(name = "HAB_TAC", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getHab_tac() {
		return super.getString("hab_tac");
	}

	public void setHab_tac(String hab_tac) {
		super.put("hab_tac", hab_tac);
	}

	@Column(name = "NOME_COMPL", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_compl() {
		return super.getString("nome_compl");
	}

	public void setNome_compl(String nome_compl) {
		super.put("nome_compl", nome_compl);
	}

	/**
	 * An optional short form of the name, limited to 50 characters and stored independently of
	 * nome_compl; nothing here derives one from the other.
	 */
	@Column(name = "NOME_ABREV", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome_abrev() {
		return super.getString("nome_abrev");
	}

	public void setNome_abrev(String nome_abrev) {
		super.put("nome_abrev", nome_abrev);
	}

	/**
	 * No size or validation constraint applies here, so any Date, or null, is accepted and stored
	 * as given.
	 */
	@Column(name = "DT_NASC", length = 23)
	public Date getDt_nasc() {
		// getDate is the typed reader for the "dt_nasc" key. The setter stores the Date object it
		// receives under that key.
		return super.getDate("dt_nasc");
	}

	public void setDt_nasc(Date dt_nasc) {
		super.put("dt_nasc", dt_nasc);
	}

	/**
	 * The birthplace municipality is free text of up to 20 characters, kept separately from
	 * pais_nasc and nacionalidade, which allow up to 50 each. No code here checks these values
	 * against one another.
	 */
	@Column(name = "MUNICIPIO_NASC", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMunicipio_nasc() {
		return super.getString("municipio_nasc");
	}

	public void setMunicipio_nasc(String municipio_nasc) {
		super.put("municipio_nasc", municipio_nasc);
	}

	@Column(name = "PAIS_NASC", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getPais_nasc() {
		return super.getString("pais_nasc");
	}

	public void setPais_nasc(String pais_nasc) {
		super.put("pais_nasc", pais_nasc);
	}

	@Column(name = "NACIONALIDADE", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNacionalidade() {
		return super.getString("nacionalidade");
	}

	public void setNacionalidade(String nacionalidade) {
		super.put("nacionalidade", nacionalidade);
	}

	/**
	 * The parent names allow up to 100 characters each, the same limit as nome_compl, and both are
	 * optional.
	 */
	@Column(name = "NOME_PAI", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_pai() {
		return super.getString("nome_pai");
	}

	public void setNome_pai(String nome_pai) {
		super.put("nome_pai", nome_pai);
	}

	@Column(name = "NOME_MAE", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_mae() {
		return super.getString("nome_mae");
	}

	public void setNome_mae(String nome_mae) {
		super.put("nome_mae", nome_mae);
	}

	@Column(name = "SEXO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getSexo() {
		return super.getString("sexo");
	}

	public void setSexo(String sexo) {
		super.put("sexo", sexo);
	}

	@Column(name = "EST_CIVIL", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getEst_civil() {
		return super.getString("est_civil");
	}

	public void setEst_civil(String est_civil) {
		super.put("est_civil", est_civil);
	}

	/**
	 * Another one-character column held as a String; both null and an empty string pass
	 * validation.
	 */
	@Column(name = "END_CORRETO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEnd_correto() {
		return super.getString("end_correto");
	}

	public void setEnd_correto(String end_correto) {
		super.put("end_correto", end_correto);
	}

	/**
	 * endereco, end_num, end_municipio and cep are the required parts of the residential address.
	 * An entity that is missing any of them fails validation, and each missing value is reported
	 * as a separate violation.
	 */
	@Column(name = "ENDERECO", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndereco() {
		return super.getString("endereco");
	}

	public void setEndereco(String endereco) {
		super.put("endereco", endereco);
	}

	/**
	 * The street number is stored as text rather than a number, so non-digit content is accepted
	 * as long as it stays within 15 characters.
	 */
	@Column(name = "END_NUM", nullable = false, length = 15)
	@NotNull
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

	/**
	 * The municipality allows only 20 characters, which is shorter than the 50 allowed for
	 * endereco and bairro. Longer names must be shortened by the caller before validation.
	 */
	@Column(name = "END_MUNICIPIO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEnd_municipio() {
		return super.getString("end_municipio");
	}

	public void setEnd_municipio(String end_municipio) {
		super.put("end_municipio", end_municipio);
	}

	/**
	 * A 9-character limit: a code formatted as 00000-000 has exactly 9 characters and passes,
	 * while any further character fails.
	 */
	@Column(name = "CEP", nullable = false, length = 9)
	@NotNull
	@Size(max = 9, message = "deve ter no máximo {max} caracteres")
	public String getCep() {
		return super.getString("cep");
	}

	public void setCep(String cep) {
		super.put("cep", cep);
	}

	/**
	 * Phone numbers are free text of up to 30 characters. The area code is kept apart in ddd_fone,
	 * so this value is not split or checked here.
	 */
	@Column(name = "FONE", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFone() {
		return super.getString("fone");
	}

	public void setFone(String fone) {
		super.put("fone", fone);
	}

	@Column(name = "PROFISSAO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getProfissao() {
		return super.getString("profissao");
	}

	public void setProfissao(String profissao) {
		super.put("profissao", profissao);
	}

	@Column(name = "NOME_EMPRESA", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome_empresa() {
		return super.getString("nome_empresa");
	}

	public void setNome_empresa(String nome_empresa) {
		super.put("nome_empresa", nome_empresa);
	}

	@Column(name = "CARGO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getCargo() {
		return super.getString("cargo");
	}

	public void setCargo(String cargo) {
		super.put("cargo", cargo);
	}

	/**
	 * The endcom properties mirror the residential address fields, with the same widths for
	 * street, number, complement, district, municipality and postal code, but none of them is
	 * required.
	 */
	@Column(name = "ENDCOM", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndcom() {
		return super.getString("endcom");
	}

	public void setEndcom(String endcom) {
		super.put("endcom", endcom);
	}

	@Column(name = "ENDCOM_NUM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getEndcom_num() {
		return super.getString("endcom_num");
	}

	public void setEndcom_num(String endcom_num) {
		super.put("endcom_num", endcom_num);
	}

	@Column(name = "ENDCOM_COMPL", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndcom_compl() {
		return super.getString("endcom_compl");
	}

	public void setEndcom_compl(String endcom_compl) {
		super.put("endcom_compl", endcom_compl);
	}

	@Column(name = "ENDCOM_BAIRRO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndcom_bairro() {
		return super.getString("endcom_bairro");
	}

	public void setEndcom_bairro(String endcom_bairro) {
		super.put("endcom_bairro", endcom_bairro);
	}

	@Column(name = "ENDCOM_MUNICIPIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEndcom_municipio() {
		return super.getString("endcom_municipio");
	}

	public void setEndcom_municipio(String endcom_municipio) {
		super.put("endcom_municipio", endcom_municipio);
	}

	/**
	 * Same 9-character limit as cep, but optional, so a person may have a residential code and no
	 * commercial one.
	 */
	@Column(name = "ENDCOM_CEP", length = 9)
	@Size(max = 9, message = "deve ter no máximo {max} caracteres")
	public String getEndcom_cep() {
		return super.getString("endcom_cep");
	}

	public void setEndcom_cep(String endcom_cep) {
		super.put("endcom_cep", endcom_cep);
	}

	@Column(name = "FONE_COM", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFone_com() {
		return super.getString("fone_com");
	}

	public void setFone_com(String fone_com) {
		super.put("fone_com", fone_com);
	}

	@Column(name = "FAX", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFax() {
		return super.getString("fax");
	}

	public void setFax(String fax) {
		super.put("fax", fax);
	}

	/**
	 * The rg properties together describe one identity document: its number (20 characters), type,
	 * issuer, state (2 characters) and issue date. Each field is validated on its own, so a partly
	 * filled set is still accepted.
	 */
	@Column(name = "RG_NUM", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getRg_num() {
		return super.getString("rg_num");
	}

	public void setRg_num(String rg_num) {
		super.put("rg_num", rg_num);
	}

	@Column(name = "RG_TIPO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getRg_tipo() {
		return super.getString("rg_tipo");
	}

	public void setRg_tipo(String rg_tipo) {
		super.put("rg_tipo", rg_tipo);
	}

	@Column(name = "RG_EMISSOR", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getRg_emissor() {
		return super.getString("rg_emissor");
	}

	public void setRg_emissor(String rg_emissor) {
		super.put("rg_emissor", rg_emissor);
	}

	@Column(name = "RG_UF", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getRg_uf() {
		return super.getString("rg_uf");
	}

	public void setRg_uf(String rg_uf) {
		super.put("rg_uf", rg_uf);
	}

	/**
	 * Stored as a Date, so callers pass a Date object rather than formatted text.
	 */
	@Column(name = "RG_DTEXP", length = 23)
	public Date getRg_dtexp() {
		return super.getDate("rg_dtexp");
	}

	public void setRg_dtexp(Date rg_dtexp) {
		super.put("rg_dtexp", rg_dtexp);
	}

	/**
	 * A limit of 14 characters: the punctuated form 000.000.000-00 is exactly 14 characters long.
	 * The value is not normalized or checked for content here.
	 */
	@Column(name = "CPF", length = 14)
	@Size(max = 14, message = "deve ter no máximo {max} caracteres")
	public String getCpf() {
		return super.getString("cpf");
	}

	public void setCpf(String cpf) {
		super.put("cpf", cpf);
	}

	/**
	 * The alist properties form a group of document data with a number of up to 17 characters,
	 * three 15-character text parts and an issue Date. All of them are optional.
	 */
	@Column(name = "ALIST_NUM", length = 17)
	@Size(max = 17, message = "deve ter no máximo {max} caracteres")
	public String getAlist_num() {
		return super.getString("alist_num");
	}

	public void setAlist_num(String alist_num) {
		super.put("alist_num", alist_num);
	}

	@Column(name = "ALIST_SERIE", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAlist_serie() {
		return super.getString("alist_serie");
	}

	public void setAlist_serie(String alist_serie) {
		super.put("alist_serie", alist_serie);
	}

	@Column(name = "ALIST_RM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAlist_rm() {
		return super.getString("alist_rm");
	}

	public void setAlist_rm(String alist_rm) {
		super.put("alist_rm", alist_rm);
	}

	@Column(name = "ALIST_CSM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAlist_csm() {
		return super.getString("alist_csm");
	}

	public void setAlist_csm(String alist_csm) {
		super.put("alist_csm", alist_csm);
	}

	@Column(name = "ALIST_DTEXP", length = 23)
	public Date getAlist_dtexp() {
		return super.getDate("alist_dtexp");
	}

	public void setAlist_dtexp(Date alist_dtexp) {
		super.put("alist_dtexp", alist_dtexp);
	}

	/**
	 * The cr group has the same shape as alist, with an extra cr_cat part. It is validated only
	 * for length, and a Date is used for the issue date.
	 */
	@Column(name = "CR_NUM", length = 17)
	@Size(max = 17, message = "deve ter no máximo {max} caracteres")
	public String getCr_num() {
		return super.getString("cr_num");
	}

	public void setCr_num(String cr_num) {
		super.put("cr_num", cr_num);
	}

	@Column(name = "CR_CAT", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCr_cat() {
		return super.getString("cr_cat");
	}

	public void setCr_cat(String cr_cat) {
		super.put("cr_cat", cr_cat);
	}

	@Column(name = "CR_SERIE", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCr_serie() {
		return super.getString("cr_serie");
	}

	public void setCr_serie(String cr_serie) {
		super.put("cr_serie", cr_serie);
	}

	@Column(name = "CR_RM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCr_rm() {
		return super.getString("cr_rm");
	}

	public void setCr_rm(String cr_rm) {
		super.put("cr_rm", cr_rm);
	}

	@Column(name = "CR_CSM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCr_csm() {
		return super.getString("cr_csm");
	}

	public void setCr_csm(String cr_csm) {
		super.put("cr_csm", cr_csm);
	}

	@Column(name = "CR_DTEXP", length = 23)
	public Date getCr_dtexp() {
		return super.getDate("cr_dtexp");
	}

	public void setCr_dtexp(Date cr_dtexp) {
		super.put("cr_dtexp", cr_dtexp);
	}

	/**
	 * The teleitor group stores number, zona and secao as 15-character text plus an issue Date.
	 * The related municipality field, teleitor_mun, is declared further down the class.
	 */
	@Column(name = "TELEITOR_NUM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getTeleitor_num() {
		return super.getString("teleitor_num");
	}

	public void setTeleitor_num(String teleitor_num) {
		super.put("teleitor_num", teleitor_num);
	}

	@Column(name = "TELEITOR_ZONA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getTeleitor_zona() {
		return super.getString("teleitor_zona");
	}

	public void setTeleitor_zona(String teleitor_zona) {
		super.put("teleitor_zona", teleitor_zona);
	}

	@Column(name = "TELEITOR_SECAO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getTeleitor_secao() {
		return super.getString("teleitor_secao");
	}

	public void setTeleitor_secao(String teleitor_secao) {
		super.put("teleitor_secao", teleitor_secao);
	}

	@Column(name = "TELEITOR_DTEXP", length = 23)
	public Date getTeleitor_dtexp() {
		return super.getDate("teleitor_dtexp");
	}

	public void setTeleitor_dtexp(Date teleitor_dtexp) {
		super.put("teleitor_dtexp", teleitor_dtexp);
	}

	/**
	 * The cprof group has a 15-character number and series, a 2-character state and an issue Date,
	 * all optional.
	 */
	@Column(name = "CPROF_NUM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCprof_num() {
		return super.getString("cprof_num");
	}

	public void setCprof_num(String cprof_num) {
		super.put("cprof_num", cprof_num);
	}

	@Column(name = "CPROF_SERIE", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCprof_serie() {
		return super.getString("cprof_serie");
	}

	public void setCprof_serie(String cprof_serie) {
		super.put("cprof_serie", cprof_serie);
	}

	@Column(name = "CPROF_UF", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getCprof_uf() {
		return super.getString("cprof_uf");
	}

	public void setCprof_uf(String cprof_uf) {
		super.put("cprof_uf", cprof_uf);
	}

	@Column(name = "CPROF_DTEXP", length = 23)
	public Date getCprof_dtexp() {
		return super.getDate("cprof_dtexp");
	}

	public void setCprof_dtexp(Date cprof_dtexp) {
		super.put("cprof_dtexp", cprof_dtexp);
	}

	@Column(name = "E_MAIL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getE_mail() {
		return super.getString("e_mail");
	}

	public void setE_mail(String e_mail) {
		super.put("e_mail", e_mail);
	}

	@Column(name = "MAILBOX", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getMailbox() {
		return super.getString("mailbox");
	}

	public void setMailbox(String mailbox) {
		super.put("mailbox", mailbox);
	}

	/**
	 * Holds the Date that pairs with the hab_tac text value. The two are stored under separate
	 * keys and set independently.
	 */
	@Column(name = "HAB_TAC_DATA", length = 23)
	public Date getHab_tac_data() {
		return super.getDate("hab_tac_data");
	}

	public void setHab_tac_data(Date hab_tac_data) {
		super.put("hab_tac_data", hab_tac_data);
	}

	/**
	 * The widest text column in the entity, at 4000 characters. A 4001-character value is reported
	 * by validation rather than being cut down by the setter.
	 */
	@Column(name = "OBS", length = 4000)
	@Size(max = 4000, message = "deve ter no máximo {max} caracteres")
	public String getObs() {
		return super.getString("obs");
	}

	public void setObs(String obs) {
		super.put("obs", obs);
	}

	/**
	 * The setter stores exactly the String it is given. Any transformation of the value has to
	 * happen before this call, and the result must fit in 40 characters.
	 */
	@Column(name = "SENHA_TAC", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getSenha_tac() {
		return super.getString("senha_tac");
	}

	public void setSenha_tac(String senha_tac) {
		super.put("senha_tac", senha_tac);
	}

	/**
	 * An optional Date with no validation. Nothing in this class compares it with dt_nasc.
	 */
	@Column(name = "DT_FALECIMENTO", length = 23)
	public Date getDt_falecimento() {
		return super.getDate("dt_falecimento");
	}

	public void setDt_falecimento(Date dt_falecimento) {
		super.put("dt_falecimento", dt_falecimento);
	}

	/**
	 * The resp properties hold a second person's details, including name, birthplace, address,
	 * phone, document and e-mail. Some widths differ from the primary fields: resp_nacionalidade
	 * allows only 15 characters against 50 for nacionalidade. None of the resp fields is required.
	 */
	@Column(name = "RESP_NOME_COMPL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getResp_nome_compl() {
		return super.getString("resp_nome_compl");
	}

	public void setResp_nome_compl(String resp_nome_compl) {
		super.put("resp_nome_compl", resp_nome_compl);
	}

	@Column(name = "RESP_MUNICIPIO_NASC", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getResp_municipio_nasc() {
		return super.getString("resp_municipio_nasc");
	}

	public void setResp_municipio_nasc(String resp_municipio_nasc) {
		super.put("resp_municipio_nasc", resp_municipio_nasc);
	}

	@Column(name = "RESP_NACIONALIDADE", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getResp_nacionalidade() {
		return super.getString("resp_nacionalidade");
	}

	public void setResp_nacionalidade(String resp_nacionalidade) {
		super.put("resp_nacionalidade", resp_nacionalidade);
	}

	@Column(name = "RESP_SEXO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getResp_sexo() {
		return super.getString("resp_sexo");
	}

	public void setResp_sexo(String resp_sexo) {
		super.put("resp_sexo", resp_sexo);
	}

	@Column(name = "RESP_EST_CIVIL", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getResp_est_civil() {
		return super.getString("resp_est_civil");
	}

	public void setResp_est_civil(String resp_est_civil) {
		super.put("resp_est_civil", resp_est_civil);
	}

	@Column(name = "RESP_ENDERECO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getResp_endereco() {
		return super.getString("resp_endereco");
	}

	public void setResp_endereco(String resp_endereco) {
		super.put("resp_endereco", resp_endereco);
	}

	@Column(name = "RESP_END_NUM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getResp_end_num() {
		return super.getString("resp_end_num");
	}

	public void setResp_end_num(String resp_end_num) {
		super.put("resp_end_num", resp_end_num);
	}

	@Column(name = "RESP_END_COMPL", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getResp_end_compl() {
		return super.getString("resp_end_compl");
	}

	public void setResp_end_compl(String resp_end_compl) {
		super.put("resp_end_compl", resp_end_compl);
	}

	@Column(name = "RESP_BAIRRO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getResp_bairro() {
		return super.getString("resp_bairro");
	}

	public void setResp_bairro(String resp_bairro) {
		super.put("resp_bairro", resp_bairro);
	}

	@Column(name = "RESP_END_MUNICIPIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getResp_end_municipio() {
		return super.getString("resp_end_municipio");
	}

	public void setResp_end_municipio(String resp_end_municipio) {
		super.put("resp_end_municipio", resp_end_municipio);
	}

	@Column(name = "RESP_CEP", length = 9)
	@Size(max = 9, message = "deve ter no máximo {max} caracteres")
	public String getResp_cep() {
		return super.getString("resp_cep");
	}

	public void setResp_cep(String resp_cep) {
		super.put("resp_cep", resp_cep);
	}

	@Column(name = "RESP_FONE", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getResp_fone() {
		return super.getString("resp_fone");
	}

	public void setResp_fone(String resp_fone) {
		super.put("resp_fone", resp_fone);
	}

	@Column(name = "RESP_RG_NUM", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getResp_rg_num() {
		return super.getString("resp_rg_num");
	}

	public void setResp_rg_num(String resp_rg_num) {
		super.put("resp_rg_num", resp_rg_num);
	}

	@Column(name = "RESP_RG_TIPO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getResp_rg_tipo() {
		return super.getString("resp_rg_tipo");
	}

	public void setResp_rg_tipo(String resp_rg_tipo) {
		super.put("resp_rg_tipo", resp_rg_tipo);
	}

	@Column(name = "RESP_RG_EMISSOR", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getResp_rg_emissor() {
		return super.getString("resp_rg_emissor");
	}

	public void setResp_rg_emissor(String resp_rg_emissor) {
		super.put("resp_rg_emissor", resp_rg_emissor);
	}

	@Column(name = "RESP_RG_UF", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getResp_rg_uf() {
		return super.getString("resp_rg_uf");
	}

	public void setResp_rg_uf(String resp_rg_uf) {
		super.put("resp_rg_uf", resp_rg_uf);
	}

	/**
	 * The same 14-character width as cpf, so the same punctuated form fits.
	 */
	@Column(name = "RESP_CPF", length = 14)
	@Size(max = 14, message = "deve ter no máximo {max} caracteres")
	public String getResp_cpf() {
		return super.getString("resp_cpf");
	}

	public void setResp_cpf(String resp_cpf) {
		super.put("resp_cpf", resp_cpf);
	}

	/**
	 * The mobile number uses the same 30-character text format as the other phone columns, with
	 * its area code in ddd_fone_celular.
	 */
	@Column(name = "CELULAR", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getCelular() {
		return super.getString("celular");
	}

	public void setCelular(String celular) {
		super.put("celular", celular);
	}

	@Column(name = "FAX_RES", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFax_res() {
		return super.getString("fax_res");
	}

	public void setFax_res(String fax_res) {
		super.put("fax_res", fax_res);
	}

	/**
	 * The commercial and internal addresses share the 100-character limit of e_mail. Each is
	 * stored under its own key, and none falls back to another.
	 */
	@Column(name = "E_MAIL_COM", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getE_mail_com() {
		return super.getString("e_mail_com");
	}

	public void setE_mail_com(String e_mail_com) {
		super.put("e_mail_com", e_mail_com);
	}

	@Column(name = "E_MAIL_INTERNO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getE_mail_interno() {
		return super.getString("e_mail_interno");
	}

	public void setE_mail_interno(String e_mail_interno) {
		super.put("e_mail_interno", e_mail_interno);
	}

	@Column(name = "NOME_CONJUGE", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_conjuge() {
		return super.getString("nome_conjuge");
	}

	public void setNome_conjuge(String nome_conjuge) {
		super.put("nome_conjuge", nome_conjuge);
	}

	@Column(name = "OBS_TEL_RES", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getObs_tel_res() {
		return super.getString("obs_tel_res");
	}

	public void setObs_tel_res(String obs_tel_res) {
		super.put("obs_tel_res", obs_tel_res);
	}

	@Column(name = "OBS_TEL_COM", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getObs_tel_com() {
		return super.getString("obs_tel_com");
	}

	public void setObs_tel_com(String obs_tel_com) {
		super.put("obs_tel_com", obs_tel_com);
	}

	@Column(name = "DIVIDA_BIBLIO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDivida_biblio() {
		return super.getString("divida_biblio");
	}

	public void setDivida_biblio(String divida_biblio) {
		super.put("divida_biblio", divida_biblio);
	}

	@Column(name = "NECESSIDADE_ESPECIAL", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getNecessidade_especial() {
		return super.getString("necessidade_especial");
	}

	public void setNecessidade_especial(String necessidade_especial) {
		super.put("necessidade_especial", necessidade_especial);
	}

	@Column(name = "NUM_FUNC", precision = 15)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	/**
	 * A separate 30-character value with no link to senha_tac. It is stored exactly as passed in.
	 */
	@Column(name = "RESP_SENHA", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getResp_senha() {
		return super.getString("resp_senha");
	}

	public void setResp_senha(String resp_senha) {
		super.put("resp_senha", resp_senha);
	}

	/**
	 * Belongs with the teleitor group declared earlier. Like municipio_nasc it is limited to 20
	 * characters.
	 */
	@Column(name = "TELEITOR_MUN", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTeleitor_mun() {
		return super.getString("teleitor_mun");
	}

	public void setTeleitor_mun(String teleitor_mun) {
		super.put("teleitor_mun", teleitor_mun);
	}

	/**
	 * The country fields for the residential, commercial and resp addresses each allow 50
	 * characters and are all optional.
	 */
	@Column(name = "END_PAIS", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEnd_pais() {
		return super.getString("end_pais");
	}

	public void setEnd_pais(String end_pais) {
		super.put("end_pais", end_pais);
	}

	@Column(name = "ENDCOM_PAIS", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndcom_pais() {
		return super.getString("endcom_pais");
	}

	public void setEndcom_pais(String endcom_pais) {
		super.put("endcom_pais", endcom_pais);
	}

	@Column(name = "RESP_END_PAIS", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getResp_end_pais() {
		return super.getString("resp_end_pais");
	}

	public void setResp_end_pais(String resp_end_pais) {
		super.put("resp_end_pais", resp_end_pais);
	}

	@Column(name = "RENDA_MENSAL", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getRenda_mensal() {
		return super.getBigDecimal("renda_mensal");
	}

	public void setRenda_mensal(BigDecimal renda_mensal) {
		// setScale(2, HALF_UP) turns 1234.565 into 1234.57 and 1234.5 into 1234.50. Null is stored
		// as null instead of failing on the method call. A value of 9999999999.995 rounds up to
		// 10000000000.00, which has eleven integer digits and is then rejected by @Digits.
		super.put("renda_mensal", renda_mensal == null ? null : renda_mensal.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "COR_RACA", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getCor_raca() {
		return super.getString("cor_raca");
	}

	public void setCor_raca(String cor_raca) {
		super.put("cor_raca", cor_raca);
	}

	@Column(name = "AREA_PROF", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getArea_prof() {
		return super.getString("area_prof");
	}

	public void setArea_prof(String area_prof) {
		super.put("area_prof", area_prof);
	}

	@Column(name = "ESPECIALIZACAO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getEspecializacao() {
		return super.getString("especializacao");
	}

	public void setEspecializacao(String especializacao) {
		super.put("especializacao", especializacao);
	}

	/**
	 * The cert_nasc properties make up one certificate record: number, page, book, issue Date,
	 * 2-character state, office text and a 32-character registration further down. All of them are
	 * optional.
	 */
	@Column(name = "CERT_NASC_NUM", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getCert_nasc_num() {
		return super.getString("cert_nasc_num");
	}

	public void setCert_nasc_num(String cert_nasc_num) {
		super.put("cert_nasc_num", cert_nasc_num);
	}

	@Column(name = "CERT_NASC_FOLHA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCert_nasc_folha() {
		return super.getString("cert_nasc_folha");
	}

	public void setCert_nasc_folha(String cert_nasc_folha) {
		super.put("cert_nasc_folha", cert_nasc_folha);
	}

	@Column(name = "CERT_NASC_LIVRO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCert_nasc_livro() {
		return super.getString("cert_nasc_livro");
	}

	public void setCert_nasc_livro(String cert_nasc_livro) {
		super.put("cert_nasc_livro", cert_nasc_livro);
	}

	/**
	 * A Date, unlike the other cert_nasc values, which are text.
	 */
	@Column(name = "CERT_NASC_EMISSAO", length = 23)
	public Date getCert_nasc_emissao() {
		return super.getDate("cert_nasc_emissao");
	}

	public void setCert_nasc_emissao(Date cert_nasc_emissao) {
		super.put("cert_nasc_emissao", cert_nasc_emissao);
	}

	@Column(name = "CERT_NASC_CARTORIO_UF", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getCert_nasc_cartorio_uf() {
		return super.getString("cert_nasc_cartorio_uf");
	}

	public void setCert_nasc_cartorio_uf(String cert_nasc_cartorio_uf) {
		super.put("cert_nasc_cartorio_uf", cert_nasc_cartorio_uf);
	}

	@Column(name = "CERT_NASC_CARTORIO_EXPED", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getCert_nasc_cartorio_exped() {
		return super.getString("cert_nasc_cartorio_exped");
	}

	public void setCert_nasc_cartorio_exped(String cert_nasc_cartorio_exped) {
		super.put("cert_nasc_cartorio_exped", cert_nasc_cartorio_exped);
	}

	@Column(name = "FONE_RECADOS", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFone_recados() {
		return super.getString("fone_recados");
	}

	public void setFone_recados(String fone_recados) {
		super.put("fone_recados", fone_recados);
	}

	/**
	 * The second required one-character flag, with the same rules as divida_biblio: it must not be
	 * null, and one character is the limit.
	 */
	@Column(name = "AUTORIZA_ENVIO_MAIL", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAutoriza_envio_mail() {
		return super.getString("autoriza_envio_mail");
	}

	public void setAutoriza_envio_mail(String autoriza_envio_mail) {
		super.put("autoriza_envio_mail", autoriza_envio_mail);
	}

	@Column(name = "CONSELHO_REGIONAL", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConselho_regional() {
		return super.getString("conselho_regional");
	}

	public void setConselho_regional(String conselho_regional) {
		super.put("conselho_regional", conselho_regional);
	}

	/**
	 * A one-character flag kept as a String. The class does not read it to decide anything; it
	 * only stores and returns it.
	 */
	@Column(name = "PERMITEACESCADSEMSENHA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPermiteacescadsemsenha() {
		return super.getString("permiteacescadsemsenha");
	}

	public void setPermiteacescadsemsenha(String permiteacescadsemsenha) {
		super.put("permiteacescadsemsenha", permiteacescadsemsenha);
	}

	@Column(name = "PASSAPORTE", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getPassaporte() {
		return super.getString("passaporte");
	}

	public void setPassaporte(String passaporte) {
		super.put("passaporte", passaporte);
	}

	@Column(name = "PERMITE_USAR_IMAGEM", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPermite_usar_imagem() {
		return super.getString("permite_usar_imagem");
	}

	public void setPermite_usar_imagem(String permite_usar_imagem) {
		super.put("permite_usar_imagem", permite_usar_imagem);
	}

	@Column(name = "FORMACAO_PAI", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFormacao_pai() {
		return super.getString("formacao_pai");
	}

	public void setFormacao_pai(String formacao_pai) {
		super.put("formacao_pai", formacao_pai);
	}

	@Column(name = "FORMACAO_MAE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFormacao_mae() {
		return super.getString("formacao_mae");
	}

	public void setFormacao_mae(String formacao_mae) {
		super.put("formacao_mae", formacao_mae);
	}

	@Column(name = "DEPTO_COM", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getDepto_com() {
		return super.getString("depto_com");
	}

	public void setDepto_com(String depto_com) {
		super.put("depto_com", depto_com);
	}

	/**
	 * Up to 100 characters of text, stored as given.
	 */
	@Column(name = "WINUSUARIO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getWinusuario() {
		return super.getString("winusuario");
	}

	public void setWinusuario(String winusuario) {
		super.put("winusuario", winusuario);
	}

	/**
	 * Mapped like renda_mensal, with ten integer digits and two decimals, and its setter applies
	 * the same rounding.
	 */
	@Column(name = "RENDA_FAMILIAR", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getRenda_familiar() {
		return super.getBigDecimal("renda_familiar");
	}

	public void setRenda_familiar(BigDecimal renda_familiar) {
		// Same rounding as renda_mensal: 2500.005 becomes 2500.01, and null stays null.
		super.put("renda_familiar", renda_familiar == null ? null : renda_familiar.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "ID_CENSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getId_censo() {
		return super.getString("id_censo");
	}

	public void setId_censo(String id_censo) {
		super.put("id_censo", id_censo);
	}

	@Column(name = "NR_REGUA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getNr_regua() {
		return super.getString("nr_regua");
	}

	public void setNr_regua(String nr_regua) {
		super.put("nr_regua", nr_regua);
	}

	/**
	 * A one-character flag. The class does not change it when any other field changes; callers
	 * must set it themselves.
	 */
	@Column(name = "SENHA_ALTERADA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getSenha_alterada() {
		return super.getString("senha_alterada");
	}

	public void setSenha_alterada(String senha_alterada) {
		super.put("senha_alterada", senha_alterada);
	}

	@Column(name = "TIPO_SANGUINEO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo_sanguineo() {
		return super.getString("tipo_sanguineo");
	}

	public void setTipo_sanguineo(String tipo_sanguineo) {
		super.put("tipo_sanguineo", tipo_sanguineo);
	}

	@Column(name = "ETNIA", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getEtnia() {
		return super.getString("etnia");
	}

	public void setEtnia(String etnia) {
		super.put("etnia", etnia);
	}

	@Column(name = "CREDO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getCredo() {
		return super.getString("credo");
	}

	public void setCredo(String credo) {
		super.put("credo", credo);
	}

	@Column(name = "QT_FILHOS", precision = 3)
	@Digits(integer = 3, fraction = 0)
	public Short getQt_filhos() {
		return super.getShort("qt_filhos");
	}

	public void setQt_filhos(Short qt_filhos) {
		super.put("qt_filhos", qt_filhos);
	}

	@Column(name = "PRE_NOME_SOCIAL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getPre_nome_social() {
		return super.getString("pre_nome_social");
	}

	public void setPre_nome_social(String pre_nome_social) {
		super.put("pre_nome_social", pre_nome_social);
	}

	/**
	 * The setter does not fill this value automatically, and neither does any other accessor. It
	 * holds whatever Date the caller supplies, or null.
	 */
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}

	public void setStamp_atualizacao(Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	/**
	 * The ddd properties hold area codes of up to 10 characters, one for each phone column:
	 * residential, commercial, mobile, message and resp. ddd_fax_res is declared further down.
	 */
	@Column(name = "DDD_FONE", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getDdd_fone() {
		return super.getString("ddd_fone");
	}

	public void setDdd_fone(String ddd_fone) {
		super.put("ddd_fone", ddd_fone);
	}

	@Column(name = "DDD_FONE_COMERCIAL", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getDdd_fone_comercial() {
		return super.getString("ddd_fone_comercial");
	}

	public void setDdd_fone_comercial(String ddd_fone_comercial) {
		super.put("ddd_fone_comercial", ddd_fone_comercial);
	}

	@Column(name = "DDD_FONE_CELULAR", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getDdd_fone_celular() {
		return super.getString("ddd_fone_celular");
	}

	public void setDdd_fone_celular(String ddd_fone_celular) {
		super.put("ddd_fone_celular", ddd_fone_celular);
	}

	@Column(name = "DDD_FONE_RECADO", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getDdd_fone_recado() {
		return super.getString("ddd_fone_recado");
	}

	public void setDdd_fone_recado(String ddd_fone_recado) {
		super.put("ddd_fone_recado", ddd_fone_recado);
	}

	@Column(name = "DDD_RESP_FONE", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getDdd_resp_fone() {
		return super.getString("ddd_resp_fone");
	}

	public void setDdd_resp_fone(String ddd_resp_fone) {
		super.put("ddd_resp_fone", ddd_resp_fone);
	}

	/**
	 * The obs_ properties attach free-text notes of up to 100 characters to each phone and fax
	 * number.
	 */
	@Column(name = "OBS_FAX_RES", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getObs_fax_res() {
		return super.getString("obs_fax_res");
	}

	public void setObs_fax_res(String obs_fax_res) {
		super.put("obs_fax_res", obs_fax_res);
	}

	@Column(name = "OBS_FAX", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getObs_fax() {
		return super.getString("obs_fax");
	}

	public void setObs_fax(String obs_fax) {
		super.put("obs_fax", obs_fax);
	}

	@Column(name = "OBS_CEL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getObs_cel() {
		return super.getString("obs_cel");
	}

	public void setObs_cel(String obs_cel) {
		super.put("obs_cel", obs_cel);
	}

	@Column(name = "OBS_TEL_REC", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getObs_tel_rec() {
		return super.getString("obs_tel_rec");
	}

	public void setObs_tel_rec(String obs_tel_rec) {
		super.put("obs_tel_rec", obs_tel_rec);
	}

	@Column(name = "RESP_FONE_OBS", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getResp_fone_obs() {
		return super.getString("resp_fone_obs");
	}

	public void setResp_fone_obs(String resp_fone_obs) {
		super.put("resp_fone_obs", resp_fone_obs);
	}

	/**
	 * Unlike rg_dtexp, this value is read with getString and typed as String, so callers pass text
	 * of up to 100 characters rather than a Date.
	 */
	@Column(name = "RESP_RG_DTEXP", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getResp_rg_dtexp() {
		return super.getString("resp_rg_dtexp");
	}

	public void setResp_rg_dtexp(String resp_rg_dtexp) {
		super.put("resp_rg_dtexp", resp_rg_dtexp);
	}

	/**
	 * A 32-character text value that completes the cert_nasc group.
	 */
	@Column(name = "CERT_NASC_MATRICULA", length = 32)
	@Size(max = 32, message = "deve ter no máximo {max} caracteres")
	public String getCert_nasc_matricula() {
		return super.getString("cert_nasc_matricula");
	}

	public void setCert_nasc_matricula(String cert_nasc_matricula) {
		super.put("cert_nasc_matricula", cert_nasc_matricula);
	}

	/**
	 * A one-character flag, optional, with no link to the two income fields.
	 */
	@Column(name = "CONTRIBUI_RENDA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getContribui_renda() {
		return super.getString("contribui_renda");
	}

	public void setContribui_renda(String contribui_renda) {
		super.put("contribui_renda", contribui_renda);
	}

	@Column(name = "RESP_E_MAIL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getResp_e_mail() {
		return super.getString("resp_e_mail");
	}

	public void setResp_e_mail(String resp_e_mail) {
		super.put("resp_e_mail", resp_e_mail);
	}

	@Column(name = "DDD_FAX_RES", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getDdd_fax_res() {
		return super.getString("ddd_fax_res");
	}

	public void setDdd_fax_res(String ddd_fax_res) {
		super.put("ddd_fax_res", ddd_fax_res);
	}

	/**
	 * Latitude and longitude are stored as text of up to 50 characters and are never parsed into
	 * numbers, so the class does not check their numeric range.
	 */
	@Column(name = "LATITUDE", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getLatitude() {
		return super.getString("latitude");
	}

	public void setLatitude(String latitude) {
		super.put("latitude", latitude);
	}

	@Column(name = "LONGITUDE", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getLongitude() {
		return super.getString("longitude");
	}

	public void setLongitude(String longitude) {
		super.put("longitude", longitude);
	}

	/**
	 * Up to 100 characters, stored separately from pre_nome_social and nome_compl; no accessor
	 * combines them.
	 */
	@Column(name = "NOME_SOCIAL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_social() {
		return super.getString("nome_social");
	}

	public void setNome_social(String nome_social) {
		super.put("nome_social", nome_social);
	}

	@Transient
	@Override
	public Serializable getPK() {
		// Returns the same Long that getPessoa reads, so the key is null until setPessoa has been
		// called.
		return getPessoa();
	}
	
}
