/*
 * Maps an aspect row of LY_ASPECTO whose key is the pair of object-type code and aspect code held
 * in AspectoId. It adds a lazy reference to the TipoObjeto named by the key's type code and an
 * inverse set of Questao rows. The TIPO_OBJETO column is written only through the embedded key,
 * and the tipoObjeto association just reads it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ASPECTO")
public class Aspecto implements Serializable {

	private static final long serialVersionUID = 1L;
	private AspectoId id;
	private TipoObjeto tipoObjeto;
	private String descricao;
	private Set<Questao> questaos = new HashSet<Questao>(0);

	public Aspecto() {}

	public Aspecto(AspectoId id, TipoObjeto tipoObjeto) {
		this.id = id;
		this.tipoObjeto = tipoObjeto;
	}

	public Aspecto(AspectoId id, TipoObjeto tipoObjeto, String descricao, Set<Questao> questaos) {
		this.id = id;
		this.tipoObjeto = tipoObjeto;
		this.descricao = descricao;
		this.questaos = questaos;
	}

	/**
	 * Both overrides restate the key columns of AspectoId, so the composite key lands on
	 * TIPO_OBJETO and ASPECTO with the same not-null and 20-character limits.
	 */
	@EmbeddedId
	@AttributeOverrides( { @AttributeOverride(name = "tipoObjeto", column = @Column(name = "TIPO_OBJETO", nullable = false, length = 20)),
			@AttributeOverride(name = "aspecto", column = @Column(name = "ASPECTO", nullable = false, length = 20)) })
	public AspectoId getId() {
		return this.id;
	}

	public void setId(AspectoId id) {
		this.id = id;
	}

	/**
	 * Read-only because the embedded key already writes TIPO_OBJETO. To move an aspect to another
	 * type, change the id's tipoObjeto, because calling setTipoObjeto alone leaves the stored
	 * column as it was.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_OBJETO", nullable = false, insertable = false, updatable = false)
	public TipoObjeto getTipoObjeto() {
		return this.tipoObjeto;
	}

	public void setTipoObjeto(TipoObjeto tipoObjeto) {
		this.tipoObjeto = tipoObjeto;
	}

	@Column(name = "DESCRICAO", length = 500)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Inverse side owned by the aspecto property of Questao, whose rows carry the foreign key;
	 * adding to this set alone persists nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aspecto")
	public Set<Questao> getQuestaos() {
		return this.questaos;
	}

	public void setQuestaos(Set<Questao> questaos) {
		this.questaos = questaos;
	}

}
