/*
 * JPA entity for LY_CONTATO_CONVENIADO, keyed by FACULDADE, TIPO_ENDERECO, ORDEM and TIPO_CONTATO.
 * The first three key columns double as a composite foreign key to EndConveniado, and the fourth
 * as a foreign key to TipoContato. Both associations are lazy and read-only, so those columns are
 * written only from the id. The remaining fields hold optional contact data: ddi, ddd, contato,
 * complemento and an ativo flag.
 */
package techne.lyceum.nucleo.modelo;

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
@Table(name = "LY_CONTATO_CONVENIADO")
public class ContatoConveniado implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private ContatoConveniadoId id;
	private EndConveniado endConveniado;
	private TipoContato tipoContato;
	private String ddi;
	private String ddd;
	private String contato;
	private String complemento;
	private Character ativo;

	public ContatoConveniado() {
	}

	/**
	 * Sets only the key and the two associations, leaving every optional column null. The id, not
	 * these references, supplies the stored key and foreign key columns.
	 */
	public ContatoConveniado(ContatoConveniadoId id,
			EndConveniado endConveniado, TipoContato tipoContato) {
		this.id = id;
		this.endConveniado = endConveniado;
		this.tipoContato = tipoContato;
	}

	public ContatoConveniado(ContatoConveniadoId id,
			EndConveniado endConveniado, TipoContato tipoContato, String ddi,
			String ddd, String contato, String complemento, Character ativo) {
		this.id = id;
		this.endConveniado = endConveniado;
		this.tipoContato = tipoContato;
		this.ddi = ddi;
		this.ddd = ddd;
		this.contato = contato;
		this.complemento = complemento;
		this.ativo = ativo;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "tipoEndereco", column = @Column(name = "TIPO_ENDERECO", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "tipoContato", column = @Column(name = "TIPO_CONTATO", nullable = false, length = 20)) })
	public ContatoConveniadoId getId() {
		return this.id;
	}

	public void setId(ContatoConveniadoId id) {
		this.id = id;
	}

	/**
	 * Joins on three columns matched by name to EndConveniado's columns. Because insertable and
	 * updatable are false, reassigning this reference leaves FACULDADE, TIPO_ENDERECO and ORDEM as
	 * the id sets them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TIPO_ENDERECO", referencedColumnName = "TIPO_ENDERECO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ORDEM", referencedColumnName = "ORDEM", nullable = false, insertable = false, updatable = false) })
	public EndConveniado getEndConveniado() {
		return this.endConveniado;
	}

	public void setEndConveniado(EndConveniado endConveniado) {
		this.endConveniado = endConveniado;
	}

	/**
	 * Shares TIPO_CONTATO with the key and is read-only in the same way as endConveniado.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_CONTATO", nullable = false, insertable = false, updatable = false)
	public TipoContato getTipoContato() {
		return this.tipoContato;
	}

	public void setTipoContato(TipoContato tipoContato) {
		this.tipoContato = tipoContato;
	}

	@Column(name = "DDI", length = 15)
	public String getDdi() {
		return this.ddi;
	}

	public void setDdi(String ddi) {
		this.ddi = ddi;
	}

	@Column(name = "DDD", length = 15)
	public String getDdd() {
		return this.ddd;
	}

	public void setDdd(String ddd) {
		this.ddd = ddd;
	}

	@Column(name = "CONTATO", length = 30)
	public String getContato() {
		return this.contato;
	}

	public void setContato(String contato) {
		this.contato = contato;
	}

	@Column(name = "COMPLEMENTO", length = 50)
	public String getComplemento() {
		return this.complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	/**
	 * A one-character column mapped to a nullable Character, so null means no value was stored,
	 * not a default character.
	 */
	@Column(name = "ATIVO", length = 1)
	public Character getAtivo() {
		return this.ativo;
	}

	public void setAtivo(Character ativo) {
		this.ativo = ativo;
	}
}
