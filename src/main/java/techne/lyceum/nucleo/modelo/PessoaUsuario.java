/*
 * Persistence mapping for LY_PESSOA_USUARIO that links a person to a USUARIO value, keyed by the
 * PESSOA and USUARIO columns, with a lazy reference to the Pessoa row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_PESSOA_USUARIO")
public class PessoaUsuario implements Serializable {

	private static final long serialVersionUID = 1L;

	private PessoaUsuarioId id;

	private Pessoa pessoa;

	public PessoaUsuario() {
	}

	public PessoaUsuario(PessoaUsuarioId id, Pessoa pessoa) {
		this.id = id;
		this.pessoa = pessoa;
	}

	/**
	 * The override names must match properties of PessoaUsuarioId; USUARIO holds up to 15
	 * characters.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "usuario", column = @Column(name = "USUARIO", nullable = false, length = 15)) })
	public PessoaUsuarioId getId() {
		return this.id;
	}

	public void setId(PessoaUsuarioId id) {
		this.id = id;
	}

	/**
	 * This is a read-only join on the key column, so the person is changed by changing the id, not
	 * this reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PESSOA", nullable = false, insertable = false, updatable = false)
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

}
