/*
 * Groups a person's name, CPF, sex, marital status, nationality, birthplace municipality code,
 * phone and fax, identity document, address and a password string as a JPA embeddable value. It
 * has no table or key of its own, so its values live in the columns of whichever entity embeds it.
 * With no mapping annotations on its members, column names and access type follow that owning
 * entity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class ResponsavelLegal implements Serializable {

	private static final long serialVersionUID = 1L;

	private Telefone fax;
	private Telefone foneResidencial;
	private DocumentoIdentificacao rg;
	private Endereco endereco;
	private String nomeCompleto;
	private String cpf;
	private String codMunicipioNascimento;
	private String nacionalidade;
	private Character sexo;
	private String estadoCivil;
	private String senha;
	
	/**
	 * Setter parameters carry a responsavel prefix but fill the plain-named fields; for example,
	 * responsavelCpf sets cpf.
	 */
	public void setNomeCompleto(String responsavelLegal) {
		this.nomeCompleto = responsavelLegal;
	}

	public String getNomeCompleto() {
		return this.nomeCompleto;
	}

	public void setNacionalidade(String responsavelNacionalidade) {
		this.nacionalidade = responsavelNacionalidade;
	}

	public String getNacionalidade() {
		return this.nacionalidade;
	}

	public void setSexo(Character responsavelSexo) {
		this.sexo = responsavelSexo;
	}

	public Character getSexo() {
		return this.sexo;
	}

	public void setEstadoCivil(String responsavelEstadoCivil) {
		this.estadoCivil = responsavelEstadoCivil;
	}

	public String getEstadoCivil() {
		return this.estadoCivil;
	}

	public void setCpf(String responsavelCpf) {
		this.cpf = responsavelCpf;
	}

	public String getCpf() {
		return this.cpf;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getSenha() {
		return this.senha;
	}

	public Telefone getFax() {
		return fax;
	}

	public void setFax(Telefone fax) {
		this.fax = fax;
	}

	public Telefone getFoneResidencial() {
		return foneResidencial;
	}

	public void setFoneResidencial(Telefone foneResidencial) {
		this.foneResidencial = foneResidencial;
	}

	public DocumentoIdentificacao getRg() {
		return rg;
	}

	public void setRg(DocumentoIdentificacao rg) {
		this.rg = rg;
	}

	public Endereco getEndereco() {
		return endereco;
	}

	public void setEndereco(Endereco endereco) {
		this.endereco = endereco;
	}

	public String getCodMunicipioNascimento() {
		return codMunicipioNascimento;
	}

	/**
	 * The parameter municipioNascimento fills codMunicipioNascimento; the accessors use the
	 * cod-prefixed name, so that is the property an owner sees.
	 */
	public void setCodMunicipioNascimento(String municipioNascimento) {
		this.codMunicipioNascimento = municipioNascimento;
	}
	
}
