/*
 * Maps each row of the LY_UNIDADE_ENSINO table to one entity whose column values live in the
 * key-value store inherited from Entidade, not in Java fields. Every getter reads its value by a
 * lowercase key through super.getString, getShort or getDate, and the matching setter writes it
 * back with super.put under the same key, so a value set and then read goes through that shared
 * store. The JPA mapping and Bean Validation constraints sit on the getters, so both the
 * persistence provider and a validator reach the data through these accessors. The primary key is
 * the unit code, which getPK hands back to the generic Entidade layer.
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
 * Mapeamento da tabela ly_unidade_ensino
 * 
 */
@Entity
@Table(name = "LY_UNIDADE_ENSINO")
public class Ly_unidade_ensino extends Entidade implements Serializable {

	/**
	 * Fixed serial version for the Serializable contract; changing it makes earlier serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID Unidade
	 * 
	 * @return
	 */
	@Id
	@Column(name = "UNIDADE_ENS", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {

		// The key "unidade_ens" must stay identical to the one used in the setter, and getPK
		// returns this value, so renaming the key in one place only would break both the round
		// trip and the primary key.
		return super.getString("unidade_ens");
	}

	/**
	 * The setter does no checking; the 20-character limit and the non-null rule are enforced only
	 * when the getter's constraints are validated.
	 */
	public void setUnidade_ens(String unidade_ens) {

		super.put("unidade_ens", unidade_ens);
	}

	/**
	 * Razão Social
	 * 
	 * @return
	 */
	@Column(name = "NOME_COMP", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_comp() {

		// Required column: null fails validation, while any string of 0 to 100 characters passes,
		// the empty string included, and 101 characters fails.
		return super.getString("nome_comp");
	}

	public void setNome_comp(String nome_comp) {

		super.put("nome_comp", nome_comp);
	}

	/**
	 * Nome Fantasia
	 * 
	 * @return
	 */
	@Column(name = "NOME_ABREV", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome_abrev() {

		// Optional column: @Size alone lets null through, so an unset value validates, but a
		// 51-character value does not.
		return super.getString("nome_abrev");
	}

	public void setNome_abrev(String nome_abrev) {

		super.put("nome_abrev", nome_abrev);
	}

	/**
	 * Endereço
	 * 
	 * @return
	 */
	@Column(name = "ENDERECO", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEndereco() {

		// endereco is one of six getters marked @NotNull, together with unidade_ens, nome_comp,
		// end_num, municipio and cep; validating with any of these unset fails.
		return super.getString("endereco");
	}

	public void setEndereco(String endereco) {

		super.put("endereco", endereco);
	}

	/**
	 * Número
	 * 
	 * @return
	 */
	@Column(name = "END_NUM", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getEnd_num() {

		// The number is kept as a String of up to 15 characters, so non-numeric text is accepted;
		// no constraint checks its content.
		return super.getString("end_num");
	}

	public void setEnd_num(String end_num) {

		super.put("end_num", end_num);
	}

	/**
	 * Complemento / Referência
	 * 
	 * @return
	 */
	@Column(name = "END_COMPL", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEnd_compl() {

		return super.getString("end_compl");
	}

	public void setEnd_compl(String end_compl) {

		super.put("end_compl", end_compl);
	}

	/**
	 * Bairro
	 * 
	 * @return
	 */
	@Column(name = "BAIRRO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getBairro() {

		return super.getString("bairro");
	}

	public void setBairro(String bairro) {

		super.put("bairro", bairro);
	}

	/**
	 * Municipio
	 * 
	 * @return
	 */
	@Column(name = "MUNICIPIO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMunicipio() {

		// Limited to 20 characters, so a longer value fails validation; the setter stores it
		// unchanged.
		return super.getString("municipio");
	}

	public void setMunicipio(String municipio) {

		super.put("municipio", municipio);
	}

	/**
	 * Cep
	 * 
	 * @return
	 */
	@Column(name = "CEP", nullable = false, length = 9)
	@NotNull
	@Size(max = 9, message = "deve ter no máximo {max} caracteres")
	public String getCep() {

		// With a limit of 9, a nine-character value passes and a ten-character one fails; since
		// the field is required, null fails while the empty string still passes.
		return super.getString("cep");
	}

	public void setCep(String cep) {

		super.put("cep", cep);
	}

	/**
	 * Cx Postal
	 * 
	 * @return
	 */
	@Column(name = "CAIXA_POSTAL", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCaixa_postal() {

		return super.getString("caixa_postal");
	}

	public void setCaixa_postal(String caixa_postal) {

		super.put("caixa_postal", caixa_postal);
	}

	/**
	 * Telefone
	 * 
	 * @return
	 */
	@Column(name = "FONE", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFone() {

		return super.getString("fone");
	}

	public void setFone(String fone) {

		super.put("fone", fone);
	}

	/**
	 * Fax
	 * 
	 * @return
	 */
	@Column(name = "FAX", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFax() {

		return super.getString("fax");
	}

	public void setFax(String fax) {

		super.put("fax", fax);
	}

	/**
	 * CNPJ / CPF
	 * 
	 * @return
	 */
	@Column(name = "CGC", length = 19)
	@Size(max = 19, message = "deve ter no máximo {max} caracteres")
	public String getCgc() {

		// Length 19 bounds only the stored text; no constraint shown here checks the content of
		// the value.
		return super.getString("cgc");
	}

	public void setCgc(String cgc) {

		super.put("cgc", cgc);
	}

	/**
	 * E-mail
	 * 
	 * @return
	 */
	@Column(name = "E_MAIL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getE_mail() {

		return super.getString("e_mail");
	}

	public void setE_mail(String e_mail) {

		super.put("e_mail", e_mail);
	}

	/**
	 * Single-character column: max 1 accepts null, the empty string or one character, and a
	 * two-character value fails validation.
	 */
	@Column(name = "TURMAPREF", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTurmapref() {

		return super.getString("turmapref");
	}

	public void setTurmapref(String turmapref) {

		super.put("turmapref", turmapref);
	}

	/**
	 * CCM
	 * 
	 * @return
	 */
	@Column(name = "CCM", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCcm() {

		return super.getString("ccm");
	}

	public void setCcm(String ccm) {

		super.put("ccm", ccm);
	}

	/**
	 * Mnemonico
	 * 
	 * @return
	 */
	@Column(name = "MNEMONICO", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getMnemonico() {

		// At most two characters; for example "AB" passes and "ABC" fails.
		return super.getString("mnemonico");
	}

	public void setMnemonico(String mnemonico) {

		super.put("mnemonico", mnemonico);
	}

	/**
	 * Outra Faculdade
	 * 
	 * @return
	 */
	@Column(name = "OUTRA_FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {

		return super.getString("outra_faculdade");
	}

	public void setOutra_faculdade(String outra_faculdade) {

		super.put("outra_faculdade", outra_faculdade);
	}

	/**
	 * Banco
	 * 
	 * @return
	 */
	@Column(name = "BANCO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getBanco() {

		// A Short can hold up to 32767, but @Digits(integer = 3, fraction = 0) narrows valid
		// values to at most three integer digits, so 999 passes and 1000 fails; null passes
		// because there is no @NotNull.
		return super.getShort("banco");
	}

	/**
	 * Takes the boxed Short so that a null value can be stored.
	 */
	public void setBanco(Short banco) {

		super.put("banco", banco);
	}

	/**
	 * Numero da Agência
	 * 
	 * @return
	 */
	@Column(name = "AGENCIA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAgencia() {

		return super.getString("agencia");
	}

	public void setAgencia(String agencia) {

		super.put("agencia", agencia);
	}

	/**
	 * Numero Conta Bancaria
	 * 
	 * @return
	 */
	@Column(name = "CONTA_BANCO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta_banco() {

		// Kept as text of up to 15 characters, so leading zeros stay as entered.
		return super.getString("conta_banco");
	}

	public void setConta_banco(String conta_banco) {

		super.put("conta_banco", conta_banco);
	}

	/**
	 * Nome do Titular da Conta
	 * 
	 * @return
	 */
	@Column(name = "TITULAR", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTitular() {

		return super.getString("titular");
	}

	public void setTitular(String titular) {

		super.put("titular", titular);
	}

	/**
	 * Site da Unidade
	 * 
	 * @return
	 */
	@Column(name = "WEB_SITE", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getWeb_site() {

		return super.getString("web_site");
	}

	public void setWeb_site(String web_site) {

		super.put("web_site", web_site);
	}

	/**
	 * Codigo Faculdade INEP
	 * 
	 * @return
	 */
	@Column(name = "INEP_FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getInep_faculdade() {

		// Stored as text of up to 20 characters, not as a number.
		return super.getString("inep_faculdade");
	}

	public void setInep_faculdade(String inep_faculdade) {

		super.put("inep_faculdade", inep_faculdade);
	}

	/**
	 * Inscrição estadual
	 * 
	 * @return
	 */
	@Column(name = "INSCR_ESTADUAL", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInscr_estadual() {

		return super.getString("inscr_estadual");
	}

	public void setInscr_estadual(String inscr_estadual) {

		super.put("inscr_estadual", inscr_estadual);
	}

	/**
	 * Marca
	 * 
	 * @return
	 */
	@Column(name = "MARCA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMarca() {

		return super.getString("marca");
	}

	public void setMarca(String marca) {

		super.put("marca", marca);
	}

	/**
	 * Grupo
	 * 
	 * @return
	 */
	@Column(name = "GRUPO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo() {

		return super.getString("grupo");
	}

	public void setGrupo(String grupo) {

		super.put("grupo", grupo);
	}

	/**
	 * Data-hora última atualização
	 * 
	 * @return
	 */
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStamp_atualizacao() {

		// Read through getDate under the same key the setter uses; the getter carries no
		// constraint, so neither null nor any date range is checked, and nothing in this class
		// fills the value automatically.
		return super.getDate("stamp_atualizacao");
	}

	/**
	 * Stores the passed Date under the key the getter reads; null is accepted since the setter
	 * checks nothing.
	 */
	public void setStamp_atualizacao(Date stamp_atualizacao) {

		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	/**
	 * Nucleo
	 * 
	 * @return
	 */
	@Column(name = "NUCLEO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getNucleo() {

		// Each string accessor follows the same pattern: the @Column name is the uppercase form of
		// the map key, so a new column needs an annotated getter and a setter that use the same
		// key.
		return super.getString("nucleo");
	}

	public void setNucleo(String nucleo) {

		super.put("nucleo", nucleo);
	}

	/**
	 * Setor
	 * 
	 * @return
	 */
	@Column(name = "SETOR", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getSetor() {

		return super.getString("setor");
	}

	public void setSetor(String setor) {

		super.put("setor", setor);
	}

	/**
	 * Tipo
	 * 
	 * @return
	 */
	@Column(name = "TIPO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo() {

		return super.getString("tipo");
	}

	public void setTipo(String tipo) {

		super.put("tipo", tipo);
	}

	/**
	 * Dependencia Administrativa
	 * 
	 * @return
	 */
	@Column(name = "DEPENDENCIA_ADM", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDependencia_adm() {

		return super.getString("dependencia_adm");
	}

	public void setDependencia_adm(String dependencia_adm) {

		super.put("dependencia_adm", dependencia_adm);
	}

	/**
	 * Classificação
	 * 
	 * @return
	 */
	@Column(name = "CLASSIFICACAO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getClassificacao() {

		return super.getString("classificacao");
	}

	public void setClassificacao(String classificacao) {

		super.put("classificacao", classificacao);
	}

	@Transient
	@Override
	public Serializable getPK() {

		// Returns the unit code itself, so the key is whatever setUnidade_ens last stored, and
		// changing the unit code changes the value reported as the key.
		return this.getUnidade_ens();
	}

}
