/*
 * Maps one row of the LY_DOCENTE table to a JPA entity whose state lives in the key-value store
 * inherited from Entidade instead of in Java fields. Each property is a getter and setter pair.
 * The setter calls put with a lowercase key, and the getter reads that same key back through a
 * typed accessor: getString, getLong, getShort or getDate. Because @Id sits on a getter, JPA uses
 * property access, so the provider reads and writes column values through these same methods. The
 * annotations on each getter carry both the column mapping and the Bean Validation limits, and
 * getPK reports NUM_FUNC, the single-column key, typed as Serializable.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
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
 * The class declares no instance fields of its own, so persistence and serialization of a row
 * depend entirely on the state held by Entidade. Under property access, a plain Java field added
 * here would not be mapped unless it got an annotated getter, and it would sit outside the
 * inherited store.
 */
@Entity
@Table(name = "LY_DOCENTE")
public class Ly_docente extends Entidade implements Serializable {
	/**
	 * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	// Colunas * Basico
	@Id
	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		// @Digits(15,0) allows up to 15 integer digits and no fraction. So 123456789012345 passes
		// and a 16-digit number fails. Long is needed because such values pass the int limit of
		// 2147483647.
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		// The key string must match the one read in getNum_func exactly. A typo would store the
		// value under a different key, and the getter would never see it. The same pairing holds
		// for every setter in this class.
		super.put("num_func", num_func);
	}

	@Column(name = "FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		// A 21-character value fails @Size, and the message is rendered as "deve ter no máximo 20
		// caracteres" once {max} is replaced by the annotation's max.
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

	@Column(name = "DEPTO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDepto() {
		return super.getString("depto");
	}

	public void setDepto(String depto) {
		super.put("depto", depto);
	}

	@Column(name = "ATIVO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAtivo() {
		// @Size caps the length at one character but does not limit which character, so any
		// single-character code passes. With no @NotNull, null is also accepted.
		return super.getString("ativo");
	}

	public void setAtivo(String ativo) {
		super.put("ativo", ativo);
	}

	// #### Nome

	@Column(name = "NOME_COMPL", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_compl() {
		// @NotNull rejects null, but @Size declares no min, so an empty string still passes
		// validation. nullable = false makes the declared column agree with the constraint.
		return super.getString("nome_compl");
	}

	public void setNome_compl(String nome_compl) {
		super.put("nome_compl", nome_compl);
	}

	@Column(name = "NOME_ABREV", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome_abrev() {
		// Optional and independent of NOME_COMPL. Setting one never changes the other, and this
		// one allows 50 characters against 100 for the full name.
		return super.getString("nome_abrev");
	}

	public void setNome_abrev(String nome_abrev) {
		super.put("nome_abrev", nome_abrev);
	}

	// #### Endereço

	@Column(name = "ENDERECO", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndereco() {
		// ENDERECO, END_NUM, MUNICIPIO and CEP are the four @NotNull home-address columns. A
		// record fails validation unless all four are set, while END_COMPL, BAIRRO and FONE may
		// stay null.
		return super.getString("endereco");
	}

	public void setEndereco(String endereco) {
		super.put("endereco", endereco);
	}

	@Column(name = "END_NUM", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getEnd_num() {
		// Held as text of up to 15 characters rather than as a number, so values such as "12A"
		// fit. @NotNull still demands some value.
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

	@Column(name = "MUNICIPIO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMunicipio() {
		// Limited to 20 characters, so a longer city name must be shortened before validation. A
		// 21-character value is rejected even though the field is required.
		return super.getString("municipio");
	}

	public void setMunicipio(String municipio) {
		super.put("municipio", municipio);
	}

	@Column(name = "CEP", nullable = false, length = 9)
	@NotNull
	@Size(max = 9, message = "deve ter no máximo {max} caracteres")
	public String getCep() {
		// Nine characters leave room for an eight-digit postal code with a hyphen; "01234-567" is
		// exactly 9. No pattern is enforced, so "012345678" is accepted as well.
		return super.getString("cep");
	}

	public void setCep(String cep) {
		super.put("cep", cep);
	}

	@Column(name = "FONE", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFone() {
		return super.getString("fone");
	}

	public void setFone(String fone) {
		super.put("fone", fone);
	}

	@Column(name = "CPF", length = 14)
	@Size(max = 14, message = "deve ter no máximo {max} caracteres")
	public String getCpf() {
		// Fourteen characters fit eleven digits plus punctuation, as in "000.000.000-00"
		// (3+1+3+1+3+1+2 = 14). Unlike the RG fields, this one is optional.
		return super.getString("cpf");
	}

	public void setCpf(String cpf) {
		super.put("cpf", cpf);
	}

	@Column(name = "RG_TIPO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getRg_tipo() {
		// RG_TIPO, RG_NUM and RG_EMISSOR are all @NotNull, while RG_DTEXP and RG_UF are optional.
		// A record therefore needs the type, number and issuer set, but not the date or the
		// two-letter code.
		return super.getString("rg_tipo");
	}

	public void setRg_tipo(String rg_tipo) {
		super.put("rg_tipo", rg_tipo);
	}

	@Column(name = "RG_NUM", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getRg_num() {
		return super.getString("rg_num");
	}

	public void setRg_num(String rg_num) {
		super.put("rg_num", rg_num);
	}

	@Column(name = "RG_DTEXP", length = 23)
	public Date getRg_dtexp() {
		// No validation annotation applies to Date properties in this class, so null or any Date
		// is accepted and passed to the inherited store as given.
		return super.getDate("rg_dtexp");
	}

	public void setRg_dtexp(Date rg_dtexp) {
		super.put("rg_dtexp", rg_dtexp);
	}

	@Column(name = "RG_UF", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getRg_uf() {
		// At most two characters, so a code such as "SP" passes and a spelled-out name fails
		// @Size.
		return super.getString("rg_uf");
	}

	public void setRg_uf(String rg_uf) {
		super.put("rg_uf", rg_uf);
	}

	@Column(name = "RG_EMISSOR", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getRg_emissor() {
		return super.getString("rg_emissor");
	}

	public void setRg_emissor(String rg_emissor) {
		super.put("rg_emissor", rg_emissor);
	}

	// #### Endereço comercial

	@Column(name = "ENDCOM", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndcom() {
		// None of the ENDCOM columns, including ENDCOM_PAIS further down, is @NotNull, so the
		// whole commercial-address block may be left empty.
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

	@Column(name = "ENDCOM_CEP", length = 9)
	@Size(max = 9, message = "deve ter no máximo {max} caracteres")
	public String getEndcom_cep() {
		// The limits mirror the home address (street 50, number 15, complement 50, district 50,
		// city 20, code 9), so any value valid in one group is also valid in the other.
		return super.getString("endcom_cep");
	}

	public void setEndcom_cep(String endcom_cep) {
		super.put("endcom_cep", endcom_cep);
	}

	// #### Telefone comercial

	@Column(name = "FONE_COM", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFone_com() {
		// Optional, with the same 30-character limit as FONE, so one format fits both numbers.
		return super.getString("fone_com");
	}

	public void setFone_com(String fone_com) {
		super.put("fone_com", fone_com);
	}

	// #### Outros

	@Column(name = "PERC_DEDIC_MENS", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getPerc_dedic_mens() {
		// @Digits(3,0) counts integer digits, so any value from -999 to 999 passes. No @Min or
		// @Max is declared, which means 150 is accepted. A Short, which goes up to 32767, easily
		// holds three digits.
		return super.getShort("perc_dedic_mens");
	}

	public void setPerc_dedic_mens(Short perc_dedic_mens) {
		super.put("perc_dedic_mens", perc_dedic_mens);
	}

	@Column(name = "E_MAIL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getE_mail() {
		// Only the 100-character @Size applies. No pattern or format check is declared, so any
		// text up to that length is accepted.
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

	// * Fim basico

	// .............................. Outros

	@Column(name = "TITULACAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getTitulacao() {
		// Properties after the "Fim basico" marker are mapped and validated exactly like those
		// before it; the grouping comments have no effect on persistence.
		return super.getString("titulacao");
	}

	public void setTitulacao(String titulacao) {
		super.put("titulacao", titulacao);
	}

	@Column(name = "ATUACAO_PROFIS", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getAtuacao_profis() {
		// The @Size max matches the declared column length of 2000, so text that passes validation
		// also fits the column as mapped.
		return super.getString("atuacao_profis");
	}

	public void setAtuacao_profis(String atuacao_profis) {
		super.put("atuacao_profis", atuacao_profis);
	}

	@Column(name = "OBS", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getObs() {
		return super.getString("obs");
	}

	public void setObs(String obs) {
		super.put("obs", obs);
	}

	@Column(name = "CPROF_NUM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCprof_num() {
		// CPROF_NUM, CPROF_SERIE, CPROF_DATAEXP and CPROF_UF are all optional. The number and
		// series are text of up to 15 characters each, so leading zeros are kept.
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

	@Column(name = "CPROF_DATAEXP", length = 23)
	public Date getCprof_dataexp() {
		return super.getDate("cprof_dataexp");
	}

	public void setCprof_dataexp(Date cprof_dataexp) {
		super.put("cprof_dataexp", cprof_dataexp);
	}

	@Column(name = "CPROF_UF", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getCprof_uf() {
		return super.getString("cprof_uf");
	}

	public void setCprof_uf(String cprof_uf) {
		super.put("cprof_uf", cprof_uf);
	}

	@Column(name = "HAB_TAC", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getHab_tac() {
		// Capped at 20 characters with no format rule, so validation accepts any text up to that
		// length.
		return super.getString("hab_tac");
	}

	public void setHab_tac(String hab_tac) {
		super.put("hab_tac", hab_tac);
	}

	@Column(name = "SENHA_DOL", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getSenha_dol() {
		return super.getString("senha_dol");
	}

	public void setSenha_dol(String senha_dol) {
		super.put("senha_dol", senha_dol);
	}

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

	@Column(name = "FAX_COM", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFax_com() {
		return super.getString("fax_com");
	}

	public void setFax_com(String fax_com) {
		super.put("fax_com", fax_com);
	}

	@Column(name = "NOME_EMPRESA", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_empresa() {
		return super.getString("nome_empresa");
	}

	public void setNome_empresa(String nome_empresa) {
		super.put("nome_empresa", nome_empresa);
	}

	@Column(name = "E_MAIL_COM", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getE_mail_com() {
		return super.getString("e_mail_com");
	}

	public void setE_mail_com(String e_mail_com) {
		super.put("e_mail_com", e_mail_com);
	}

	@Column(name = "BANCO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getBanco() {
		// Held as a Short with @Digits(3,0), so a code entered as "001" is stored as the number 1.
		// Callers that need a padded three-digit form must add the zeros when formatting.
		return super.getShort("banco");
	}

	public void setBanco(Short banco) {
		super.put("banco", banco);
	}

	@Column(name = "AGENCIA", length = 7)
	@Size(max = 7, message = "deve ter no máximo {max} caracteres")
	public String getAgencia() {
		// Kept as text, unlike BANCO, so leading zeros and a hyphen with a check digit fit within
		// the 7-character limit.
		return super.getString("agencia");
	}

	public void setAgencia(String agencia) {
		super.put("agencia", agencia);
	}

	@Column(name = "CONTA_BANCO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return super.getString("conta_banco");
	}

	public void setConta_banco(String conta_banco) {
		super.put("conta_banco", conta_banco);
	}

	@Column(name = "TIPO_PESSOA", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipo_pessoa() {
		// At most two characters; nothing here restricts which codes are allowed.
		return super.getString("tipo_pessoa");
	}

	public void setTipo_pessoa(String tipo_pessoa) {
		super.put("tipo_pessoa", tipo_pessoa);
	}

	@Column(name = "RAZAO_SOCIAL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getRazao_social() {
		return super.getString("razao_social");
	}

	public void setRazao_social(String razao_social) {
		super.put("razao_social", razao_social);
	}

	@Column(name = "ENDEMP", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndemp() {
		// The ENDEMP group repeats the street 50, number 15, complement 50, district 50, city 20
		// and code 9 limits, and none of its columns is required.
		return super.getString("endemp");
	}

	public void setEndemp(String endemp) {
		super.put("endemp", endemp);
	}

	@Column(name = "ENDEMP_NUM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getEndemp_num() {
		return super.getString("endemp_num");
	}

	public void setEndemp_num(String endemp_num) {
		super.put("endemp_num", endemp_num);
	}

	@Column(name = "ENDEMP_COMPL", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndemp_compl() {
		return super.getString("endemp_compl");
	}

	public void setEndemp_compl(String endemp_compl) {
		super.put("endemp_compl", endemp_compl);
	}

	@Column(name = "ENDEMP_BAIRRO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndemp_bairro() {
		return super.getString("endemp_bairro");
	}

	public void setEndemp_bairro(String endemp_bairro) {
		super.put("endemp_bairro", endemp_bairro);
	}

	@Column(name = "ENDEMP_MUNICIPIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEndemp_municipio() {
		return super.getString("endemp_municipio");
	}

	public void setEndemp_municipio(String endemp_municipio) {
		super.put("endemp_municipio", endemp_municipio);
	}

	@Column(name = "ENDEMP_CEP", length = 9)
	@Size(max = 9, message = "deve ter no máximo {max} caracteres")
	public String getEndemp_cep() {
		return super.getString("endemp_cep");
	}

	public void setEndemp_cep(String endemp_cep) {
		super.put("endemp_cep", endemp_cep);
	}

	@Column(name = "FONE_EMP", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFone_emp() {
		return super.getString("fone_emp");
	}

	public void setFone_emp(String fone_emp) {
		super.put("fone_emp", fone_emp);
	}

	@Column(name = "FAX_EMP", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFax_emp() {
		return super.getString("fax_emp");
	}

	public void setFax_emp(String fax_emp) {
		super.put("fax_emp", fax_emp);
	}

	@Column(name = "E_MAIL_EMP", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getE_mail_emp() {
		return super.getString("e_mail_emp");
	}

	public void setE_mail_emp(String e_mail_emp) {
		super.put("e_mail_emp", e_mail_emp);
	}

	@Column(name = "CGC_EMP", length = 19)
	@Size(max = 19, message = "deve ter no máximo {max} caracteres")
	public String getCgc_emp() {
		// Nineteen characters leave room for a punctuated 14-digit company number, as in
		// "00.000.000/0000-00" (2+1+3+1+3+1+4+1+2 = 18).
		return super.getString("cgc_emp");
	}

	public void setCgc_emp(String cgc_emp) {
		super.put("cgc_emp", cgc_emp);
	}

	@Column(name = "DT_HABILIT_DOL", length = 23)
	public Date getDt_habilit_dol() {
		return super.getDate("dt_habilit_dol");
	}

	public void setDt_habilit_dol(Date dt_habilit_dol) {
		super.put("dt_habilit_dol", dt_habilit_dol);
	}

	@Column(name = "CATEGORIA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCategoria() {
		return super.getString("categoria");
	}

	public void setCategoria(String categoria) {
		super.put("categoria", categoria);
	}

	@Column(name = "RE", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getRe() {
		return super.getString("re");
	}

	public void setRe(String re) {
		super.put("re", re);
	}

	@Column(name = "DT_ADMISSAO", length = 23)
	public Date getDt_admissao() {
		// DT_ADMISSAO, DT_NASC, DT_ULT_TITULO and DT_DEMISSAO are optional, and nothing in this
		// class checks how they are ordered against one another.
		return super.getDate("dt_admissao");
	}

	public void setDt_admissao(Date dt_admissao) {
		super.put("dt_admissao", dt_admissao);
	}

	@Column(name = "DT_NASC", length = 23)
	public Date getDt_nasc() {
		return super.getDate("dt_nasc");
	}

	public void setDt_nasc(Date dt_nasc) {
		super.put("dt_nasc", dt_nasc);
	}

	@Column(name = "SEXO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getSexo() {
		// One character at most, with no list of allowed values declared.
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

	@Column(name = "DT_ULT_TITULO", length = 23)
	public Date getDt_ult_titulo() {
		return super.getDate("dt_ult_titulo");
	}

	public void setDt_ult_titulo(Date dt_ult_titulo) {
		super.put("dt_ult_titulo", dt_ult_titulo);
	}

	@Column(name = "FECHAR_TURMA_INTERNET", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getFechar_turma_internet() {
		// This is the only @NotNull column after the "Fim basico" marker. A new record must set it
		// before validation, and any value longer than one character fails @Size.
		return super.getString("fechar_turma_internet");
	}

	public void setFechar_turma_internet(String fechar_turma_internet) {
		super.put("fechar_turma_internet", fechar_turma_internet);
	}

	@Column(name = "PAIS_RES", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getPais_res() {
		return super.getString("pais_res");
	}

	public void setPais_res(String pais_res) {
		super.put("pais_res", pais_res);
	}

	@Column(name = "OBS_TEL_RES", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getObs_tel_res() {
		return super.getString("obs_tel_res");
	}

	public void setObs_tel_res(String obs_tel_res) {
		super.put("obs_tel_res", obs_tel_res);
	}

	@Column(name = "OBS_TEL_COM", length = 4000)
	@Size(max = 4000, message = "deve ter no máximo {max} caracteres")
	public String getObs_tel_com() {
		// Allows 4000 characters, against only 100 for OBS_TEL_RES. Text moved from this note to
		// the residential one can therefore fail validation.
		return super.getString("obs_tel_com");
	}

	public void setObs_tel_com(String obs_tel_com) {
		super.put("obs_tel_com", obs_tel_com);
	}

	@Column(name = "URL_PARTICULAR", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getUrl_particular() {
		return super.getString("url_particular");
	}

	public void setUrl_particular(String url_particular) {
		super.put("url_particular", url_particular);
	}

	@Column(name = "URL_PROFISSIONAL", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getUrl_profissional() {
		return super.getString("url_profissional");
	}

	public void setUrl_profissional(String url_profissional) {
		super.put("url_profissional", url_profissional);
	}

	@Column(name = "PISPASEP", length = 11)
	@Size(max = 11, message = "deve ter no máximo {max} caracteres")
	public String getPispasep() {
		// Eleven characters fit exactly eleven digits. A punctuated form such as "000.00000.00-0"
		// is 14 characters and fails @Size.
		return super.getString("pispasep");
	}

	public void setPispasep(String pispasep) {
		super.put("pispasep", pispasep);
	}

	@Column(name = "ENDCOM_PAIS", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndcom_pais() {
		return super.getString("endcom_pais");
	}

	public void setEndcom_pais(String endcom_pais) {
		super.put("endcom_pais", endcom_pais);
	}

	@Column(name = "PESSOA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		// @Digits(10,0) allows up to 9999999999, which is larger than Integer.MAX_VALUE
		// (2147483647), so a Long is needed to hold every valid value.
		return super.getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa);
	}

	@Column(name = "CONTRATO_TRABALHO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getContrato_trabalho() {
		return super.getString("contrato_trabalho");
	}

	public void setContrato_trabalho(String contrato_trabalho) {
		super.put("contrato_trabalho", contrato_trabalho);
	}

	@Column(name = "REGIME_TRABALHO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getRegime_trabalho() {
		return super.getString("regime_trabalho");
	}

	public void setRegime_trabalho(String regime_trabalho) {
		super.put("regime_trabalho", regime_trabalho);
	}

	@Column(name = "OUTRA_FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {
		return super.getString("outra_faculdade");
	}

	public void setOutra_faculdade(String outra_faculdade) {
		super.put("outra_faculdade", outra_faculdade);
	}

	@Column(name = "PRIMEIRO_NOME", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getPrimeiro_nome() {
		// PRIMEIRO_NOME, NOME_MEIO and SOBRENOME are stored separately from NOME_COMPL. Setting
		// them does not rebuild the full name, and each part is limited to 50 characters.
		return super.getString("primeiro_nome");
	}

	public void setPrimeiro_nome(String primeiro_nome) {
		super.put("primeiro_nome", primeiro_nome);
	}

	@Column(name = "NOME_MEIO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome_meio() {
		return super.getString("nome_meio");
	}

	public void setNome_meio(String nome_meio) {
		super.put("nome_meio", nome_meio);
	}

	@Column(name = "SOBRENOME", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getSobrenome() {
		return super.getString("sobrenome");
	}

	public void setSobrenome(String sobrenome) {
		super.put("sobrenome", sobrenome);
	}

	@Column(name = "COD_LATTES", length = 1000)
	@Size(max = 1000, message = "deve ter no máximo {max} caracteres")
	public String getCod_lattes() {
		// Text of up to 1000 characters; no format check is declared.
		return super.getString("cod_lattes");
	}

	public void setCod_lattes(String cod_lattes) {
		super.put("cod_lattes", cod_lattes);
	}

	@Column(name = "WINUSUARIO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getWinusuario() {
		return super.getString("winusuario");
	}

	public void setWinusuario(String winusuario) {
		super.put("winusuario", winusuario);
	}

	@Column(name = "DT_DEMISSAO", length = 23)
	public Date getDt_demissao() {
		return super.getDate("dt_demissao");
	}

	public void setDt_demissao(Date dt_demissao) {
		super.put("dt_demissao", dt_demissao);
	}

	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStamp_atualizacao() {
		// Nothing in this class sets this value when a row is saved. It changes only when
		// setStamp_atualizacao is called or when a loaded row fills it in.
		return super.getDate("stamp_atualizacao");
	}

	public void setStamp_atualizacao(Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	@Column(name = "MATRICULA", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getMatricula() {
		// Held as text of up to 100 characters, so values with letters or leading zeros are kept
		// exactly as given.
		return super.getString("matricula");
	}

	public void setMatricula(String matricula) {
		super.put("matricula", matricula);
	}

	@Column(name = "SENHA_ALTERADA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getSenha_alterada() {
		return super.getString("senha_alterada");
	}

	public void setSenha_alterada(String senha_alterada) {
		super.put("senha_alterada", senha_alterada);
	}

	@Column(name = "ANO_INGRESSO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno_ingresso() {
		// @Digits(4,0) allows up to 9999, well inside the Short limit of 32767. A value of 10000
		// fails validation even though a Short could hold it.
		return super.getShort("ano_ingresso");
	}

	public void setAno_ingresso(Short ano_ingresso) {
		super.put("ano_ingresso", ano_ingresso);
	}

	@Column(name = "TIPO_INGRESSO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo_ingresso() {
		return super.getString("tipo_ingresso");
	}

	public void setTipo_ingresso(String tipo_ingresso) {
		super.put("tipo_ingresso", tipo_ingresso);
	}

	@Column(name = "CONCURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
	}

	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	@Column(name = "CANDIDATO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCandidato() {
		return super.getString("candidato");
	}

	public void setCandidato(String candidato) {
		super.put("candidato", candidato);
	}

	@Column(name = "CURSO_CONTRATO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso_contrato() {
		return super.getString("curso_contrato");
	}

	public void setCurso_contrato(String curso_contrato) {
		super.put("curso_contrato", curso_contrato);
	}

	@Column(name = "TEMPO_EXP_PROFISSIONAL", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getTempo_exp_profissional() {
		// TEMPO_EXP_PROFISSIONAL, MAGISTERIO, EAD, GESTAO and EDU_BASICA share @Digits(3,0), so
		// each accepts at most three integer digits, up to 999.
		return super.getShort("tempo_exp_profissional");
	}

	public void setTempo_exp_profissional(Short tempo_exp_profissional) {
		super.put("tempo_exp_profissional", tempo_exp_profissional);
	}

	@Column(name = "TEMPO_EXP_MAGISTERIO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getTempo_exp_magisterio() {
		return super.getShort("tempo_exp_magisterio");
	}

	public void setTempo_exp_magisterio(Short tempo_exp_magisterio) {
		super.put("tempo_exp_magisterio", tempo_exp_magisterio);
	}

	@Column(name = "TEMPO_EXP_EAD", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getTempo_exp_ead() {
		return super.getShort("tempo_exp_ead");
	}

	public void setTempo_exp_ead(Short tempo_exp_ead) {
		super.put("tempo_exp_ead", tempo_exp_ead);
	}

	@Column(name = "TEMPO_EXP_GESTAO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getTempo_exp_gestao() {
		return super.getShort("tempo_exp_gestao");
	}

	public void setTempo_exp_gestao(Short tempo_exp_gestao) {
		super.put("tempo_exp_gestao", tempo_exp_gestao);
	}

	@Column(name = "TEMPO_EXP_EDU_BASICA", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getTempo_exp_edu_basica() {
		return super.getShort("tempo_exp_edu_basica");
	}

	public void setTempo_exp_edu_basica(Short tempo_exp_edu_basica) {
		super.put("tempo_exp_edu_basica", tempo_exp_edu_basica);
	}

	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		// FL_FIELD_01 to FL_FIELD_10 are ten identical 2000-character text columns, each with its
		// own key. When editing one, the column name, the @Size, the getter key and the setter key
		// must all stay in step.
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

	@Column(name = "NOME_SOCIAL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_social() {
		// Optional and stored separately from NOME_COMPL, with the same 100-character limit, so
		// either name can be set without changing the other.
		return super.getString("nome_social");
	}

	public void setNome_social(String nome_social) {
		super.put("nome_social", nome_social);
	}

	@Transient
	public Serializable getPK() {
		// Reads through getNum_func, so the key reported here is always whatever that getter
		// returns from the inherited store. @Transient keeps JPA from mapping this method as an
		// extra column under property access.
		return getNum_func();
	}
}
