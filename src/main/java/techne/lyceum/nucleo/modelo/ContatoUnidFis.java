/*
 * JPA entity for LY_CONTATO_UNID_FIS, keyed by an embedded (UNIDADE_FIS, CHAVE) pair. It holds a
 * required description plus optional fone, complemento and ativo. UNIDADE_FIS is mapped both in
 * the key and in a lazy, read-only association to UnidadeFisica, so the stored value comes from
 * the id.
 */
package techne.lyceum.nucleo.modelo;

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
@Table(name = "LY_CONTATO_UNID_FIS")
public class ContatoUnidFis implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private ContatoUnidFisId id;
	private UnidadeFisica unidadeFisica;
	private String contatoDescr;
	private String fone;
	private String complemento;
	private Character ativo;

	public ContatoUnidFis() {
	}

	/**
	 * Minimal form covering the key, the association and contatoDescr, the one non-key column
	 * declared not nullable; fone, complemento and ativo stay null.
	 */
	public ContatoUnidFis(ContatoUnidFisId id, UnidadeFisica unidadeFisica,
			String contatoDescr) {
		this.id = id;
		this.unidadeFisica = unidadeFisica;
		this.contatoDescr = contatoDescr;
	}

	public ContatoUnidFis(ContatoUnidFisId id, UnidadeFisica unidadeFisica,
			String contatoDescr, String fone, String complemento, Character ativo) {
		this.id = id;
		this.unidadeFisica = unidadeFisica;
		this.contatoDescr = contatoDescr;
		this.fone = fone;
		this.complemento = complemento;
		this.ativo = ativo;
	}

	/**
	 * CHAVE has precision 3 here, so at most three digits. The overrides fix which columns the
	 * key's unidadeFis and chave fields map to.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "unidadeFis", column = @Column(name = "UNIDADE_FIS", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 3, scale = 0)) })
	public ContatoUnidFisId getId() {
		return this.id;
	}

	public void setId(ContatoUnidFisId id) {
		this.id = id;
	}

	/**
	 * insertable=false and updatable=false leave UNIDADE_FIS to the id, so changing this reference
	 * alone does not change the stored column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS", nullable = false, insertable = false, updatable = false)
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	@Column(name = "CONTATO_DESCR", nullable = false, length = 100)
	public String getContatoDescr() {
		return this.contatoDescr;
	}

	public void setContatoDescr(String contatoDescr) {
		this.contatoDescr = contatoDescr;
	}

	@Column(name = "FONE", length = 30)
	public String getFone() {
		return this.fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	@Column(name = "COMPLEMENTO", length = 50)
	public String getComplemento() {
		return this.complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	@Column(name = "ATIVO", length = 1)
	public Character getAtivo() {
		return this.ativo;
	}

	public void setAtivo(Character ativo) {
		this.ativo = ativo;
	}

}
