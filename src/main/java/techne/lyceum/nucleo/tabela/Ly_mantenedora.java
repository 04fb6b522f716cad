/*
 * Maps one row of LY_MANTENEDORA to an entity whose column values live in the inherited Entidade
 * storage rather than in fields. Each setter calls put under a lowercase key, and the matching
 * getter reads the same key back with getString. Because the mapping annotations sit on the
 * getters, JPA uses property access and moves every column through these accessors, while Bean
 * Validation checks the same getters. The single-column key mantenedora is also what getPK
 * returns.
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
@Table(name = "LY_MANTENEDORA")
public class Ly_mantenedora extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * JPA instantiates the entity through this no-argument constructor before filling it through
	 * the setters.
	 */
	public Ly_mantenedora() {
		// nothing
	}

	@Id
	@Column(name = "MANTENEDORA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMantenedora() {

		// The key string must stay identical in the getter and the setter, because that key is the
		// only link between them. A typo in either one makes the stored value invisible to JPA and
		// to validation.
		return super.getString("mantenedora");
	}

	public void setMantenedora(String mantenedora) {

		super.put("mantenedora", mantenedora);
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

	@Column(name = "CGC", length = 19)
	@Size(max = 19, message = "deve ter no máximo {max} caracteres")
	public String getCgc() {

		return super.getString("cgc");
	}

	public void setCgc(String cgc) {

		super.put("cgc", cgc);
	}

	@Column(name = "PAIS", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getPais() {

		return super.getString("pais");
	}

	public void setPais(String pais) {

		super.put("pais", pais);
	}

	@Column(name = "WEB_SITE", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getWeb_site() {

		return super.getString("web_site");
	}

	public void setWeb_site(String web_site) {

		super.put("web_site", web_site);
	}

	@Column(name = "E_MAIL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getE_mail() {

		return super.getString("e_mail");
	}

	public void setE_mail(String e_mail) {

		super.put("e_mail", e_mail);
	}

	@Column(name = "INEP_MANTENEDORA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getInep_mantenedora() {

		return super.getString("inep_mantenedora");
	}

	public void setInep_mantenedora(String inep_mantenedora) {

		super.put("inep_mantenedora", inep_mantenedora);
	}

	@Column(name = "CCM", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCcm() {

		return super.getString("ccm");
	}

	public void setCcm(String ccm) {

		super.put("ccm", ccm);
	}

	@Transient
	@Override
	public Serializable getPK() {

		return this.getMantenedora();
	}
}
