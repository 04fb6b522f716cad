/*
 * Maps rows of LY_JUR_PESSOA_ACOMP, keyed by a composite of protocol, person and a DT_ACOMP
 * timestamp, with an optional description of up to 500 characters. The embedded id writes the key
 * columns. The many-to-one link to JurProtocolo reads PROTOCOLO and PESSOA from those same columns
 * without writing them, so the id alone decides the stored values.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_JUR_PESSOA_ACOMP")
public class JurPessoaAcomp implements Serializable {

	private static final long serialVersionUID = 1L;
	private JurPessoaAcompId id;
	private JurProtocolo jurProtocolo;
	private String descricao;

	public JurPessoaAcomp() {
	}

	/**
	 * Leaves descricao null, which the nullable DESCRICAO column accepts.
	 */
	public JurPessoaAcomp(JurPessoaAcompId id, JurProtocolo jurProtocolo) {
		this.id = id;
		this.jurProtocolo = jurProtocolo;
	}

	public JurPessoaAcomp(JurPessoaAcompId id, JurProtocolo jurProtocolo, String descricao) {
		this.id = id;
		this.jurProtocolo = jurProtocolo;
		this.descricao = descricao;
	}

	/**
	 * These overrides restate the key columns. PROTOCOLO and PESSOA must keep the same names as
	 * the join columns below, because both mappings share those physical columns.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "protocolo", column = @Column(name = "PROTOCOLO", nullable = false, length = 20)),
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "dtAcomp", column = @Column(name = "DT_ACOMP", nullable = false, length = 23)) })
	public JurPessoaAcompId getId() {
		return this.id;
	}

	public void setId(JurPessoaAcompId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false because the id already writes PROTOCOLO and PESSOA.
	 * Setting jurProtocolo alone therefore never changes the stored key, and after changing the
	 * link the id's protocolo and pessoa must be set to match. The fetch is lazy, so the protocol
	 * is not read together with this row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "PROTOCOLO", referencedColumnName = "PROTOCOLO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PESSOA", referencedColumnName = "PESSOA", nullable = false, insertable = false, updatable = false) })
	public JurProtocolo getJurProtocolo() {
		return this.jurProtocolo;
	}

	public void setJurProtocolo(JurProtocolo jurProtocolo) {
		this.jurProtocolo = jurProtocolo;
	}

	@Column(name = "DESCRICAO", length = 500)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
