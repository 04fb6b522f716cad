/*
 * Maps one photo row in LY_FOTO_PESSOA to the Pessoa it belongs to, using that person's key as its
 * own. The mapping annotations sit on the getters, so Hibernate reads and writes state through
 * these accessors. When the entity is persisted, the foreign generator copies the key from the
 * associated pessoa into codPessoa, so pessoa must be set before saving.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/** Foto da pessoa (LY_FOTO_PESSOA), um-para-um com Pessoa. */
@Entity
@Table(name = "LY_FOTO_PESSOA")
public class FotoPessoa implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long codPessoa;
	private Pessoa pessoa;
	/**
	 * Photo bytes. The array is stored and returned by reference, so a caller that edits it
	 * afterwards changes this entity's state.
	 */
	private byte[] foto;
	private Date stampAtualizacao;

	public FotoPessoa() {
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

	/**
	 * Lazy: the Pessoa is loaded only when first accessed, which needs an open session.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "FOTO", nullable = false)
	public byte[] getFoto() {
		return this.foto;
	}

	public void setFoto(byte[] foto) {
		this.foto = foto;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}
}
