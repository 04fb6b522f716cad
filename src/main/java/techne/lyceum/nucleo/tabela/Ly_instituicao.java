/*
 * JPA entity for table LY_INSTITUICAO, keyed by the single OUTRA_FACULDADE string column. As in
 * Ly_indice_aluno, no fields are declared. Each getter reads, and each setter writes, a lowercase
 * key in the store inherited from Entidade. Mapping and validation annotations sit on the getters,
 * so the provider uses property access. Four columns are required, carrying both nullable = false
 * and @NotNull. The rest are optional strings whose @Size limits match the declared column
 * lengths, and getPK returns the key string itself.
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
@Table(name = "LY_INSTITUICAO")
public class Ly_instituicao extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Sole primary key column; getPK returns this same value.
	 */
	@Id
	@Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {
		// The key "outra_faculdade" must be the same string written by the setter below for the
		// value to round-trip.
		return super.getString("outra_faculdade");
	}

	public void setOutra_faculdade(String outra_faculdade) {
		super.put("outra_faculdade", outra_faculdade);
	}

	@Column(name = "NOME_COMP", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_comp() {
		return super.getString("nome_comp");
	}

	public void setNome_comp(String nome_comp) {
		super.put("nome_comp", nome_comp);
	}

	@Column(name = "NOME_ABREV", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome_abrev() {
		return super.getString("nome_abrev");
	}

	public void setNome_abrev(String nome_abrev) {
		super.put("nome_abrev", nome_abrev);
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

	@Column(name = "CEP", length = 9)
	@Size(max = 9, message = "deve ter no máximo {max} caracteres")
	public String getCep() {
		return super.getString("cep");
	}

	public void setCep(String cep) {
		super.put("cep", cep);
	}

	@Column(name = "CAIXA_POSTAL", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCaixa_postal() {
		return super.getString("caixa_postal");
	}

	public void setCaixa_postal(String caixa_postal) {
		super.put("caixa_postal", caixa_postal);
	}

	@Column(name = "FONE", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getFone() {
		return super.getString("fone");
	}

	public void setFone(String fone) {
		super.put("fone", fone);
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
	 * CGC is text limited to 19 characters, so only its length is checked, not its digits.
	 */
	@Column(name = "CGC", length = 19)
	@Size(max = 19, message = "deve ter no máximo {max} caracteres")
	public String getCgc() {
		return super.getString("cgc");
	}

	public void setCgc(String cgc) {
		super.put("cgc", cgc);
	}

	@Column(name = "LOCAL_VEST", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getLocal_vest() {
		return super.getString("local_vest");
	}

	public void setLocal_vest(String local_vest) {
		super.put("local_vest", local_vest);
	}

	/**
	 * TIPO_INST is required, like OUTRA_FACULDADE, NOME_COMP and LOCAL_VEST, and is limited to 20
	 * characters.
	 */
	@Column(name = "TIPO_INST", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_inst() {
		return super.getString("tipo_inst");
	}

	public void setTipo_inst(String tipo_inst) {
		super.put("tipo_inst", tipo_inst);
	}

	@Column(name = "PAIS", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getPais() {
		return super.getString("pais");
	}

	public void setPais(String pais) {
		super.put("pais", pais);
	}

	@Column(name = "TIPO_ORIGEM", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getTipo_origem() {
		return super.getString("tipo_origem");
	}

	public void setTipo_origem(String tipo_origem) {
		super.put("tipo_origem", tipo_origem);
	}

	@Column(name = "WEB_SITE", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getWeb_site() {
		return super.getString("web_site");
	}

	public void setWeb_site(String web_site) {
		super.put("web_site", web_site);
	}

	/**
	 * Only the length of E_MAIL is constrained; no format check is declared for it.
	 */
	@Column(name = "E_MAIL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getE_mail() {
		return super.getString("e_mail");
	}

	public void setE_mail(String e_mail) {
		super.put("e_mail", e_mail);
	}

	@Column(name = "NUCLEO_REGIONAL", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNucleo_regional() {
		return super.getString("nucleo_regional");
	}

	public void setNucleo_regional(String nucleo_regional) {
		super.put("nucleo_regional", nucleo_regional);
	}

	@Column(name = "ATO_RECONHECIMENTO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getAto_reconhecimento() {
		return super.getString("ato_reconhecimento");
	}

	public void setAto_reconhecimento(String ato_reconhecimento) {
		super.put("ato_reconhecimento", ato_reconhecimento);
	}

	@Column(name = "MANTENEDORA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMantenedora() {
		return super.getString("mantenedora");
	}

	public void setMantenedora(String mantenedora) {
		super.put("mantenedora", mantenedora);
	}

	@Column(name = "ATO_FUNCIONAMENTO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getAto_funcionamento() {
		return super.getString("ato_funcionamento");
	}

	public void setAto_funcionamento(String ato_funcionamento) {
		super.put("ato_funcionamento", ato_funcionamento);
	}

	/**
	 * FL_FIELD_01 to FL_FIELD_10 are ten optional free-text columns of up to 2000 characters each,
	 * following the same get and put pattern as the columns above.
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

	@Transient
	public Serializable getPK() {
		// The key is a single String, which is already Serializable, so it is returned directly
		// rather than wrapped in a key object as Ly_indice_aluno does.
		return getOutra_faculdade();
	}
}
