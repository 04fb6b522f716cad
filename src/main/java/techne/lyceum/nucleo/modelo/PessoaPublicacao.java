/*
 * Maps LY_PESSOA_PUBLICACAO with PESSOA as a primary key shared with Pessoa, so each person has at
 * most one row here and the publication text lives in a single field. The foreign generator fills
 * codPessoa from pessoa on persist, so pessoa must be assigned before saving.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/** Publicacoes da pessoa (LY_PESSOA_PUBLICACAO). */
@Entity
@Table(name = "LY_PESSOA_PUBLICACAO")
public class PessoaPublicacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long codPessoa;
	private Pessoa pessoa;
	private String publicacao;

	public PessoaPublicacao() {
	}

	@Id
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "pessoa"))
	@GeneratedValue(generator = "generator")
	@Column(name = "PESSOA", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getCodPessoa() {
		return this.codPessoa;
	}

	public void setCodPessoa(Long codPessoa) {
		this.codPessoa = codPessoa;
	}

	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * PUBLICACAO is declared not null with up to 2000 characters, so a null value cannot be
	 * stored.
	 */
	@Column(name = "PUBLICACAO", nullable = false, length = 2000)
	public String getPublicacao() {
		return this.publicacao;
	}

	public void setPublicacao(String publicacao) {
		this.publicacao = publicacao;
	}
}
