/*
 * Persistence mapping for the LY_PESSOA_IDIOMA table, one row per person, IDIOMA and
 * TIPO_NIVEL_IDIOMA value, identified by the three-part PessoaIdiomaId. The person, idioma and
 * tipoNivelIdioma associations reuse the key columns read-only, so those columns are written only
 * through the id. The nivelIdioma association is an ordinary writable foreign key on NIVEL. All
 * four associations are lazy.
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
@Table(name = "LY_PESSOA_IDIOMA")
public class PessoaIdioma implements Serializable {

	private static final long serialVersionUID = 1L;

	private PessoaIdiomaId id;

	private TipoNivelIdioma tipoNivelIdioma;

	private Idioma idioma;

	private Pessoa pessoa;

	private NivelIdioma nivelIdioma;

	public PessoaIdioma() {
	}

	public PessoaIdioma(PessoaIdiomaId id, TipoNivelIdioma tipoNivelIdioma, Idioma idioma, Pessoa pessoa,
			NivelIdioma nivelIdioma) {
		this.id = id;
		this.tipoNivelIdioma = tipoNivelIdioma;
		this.idioma = idioma;
		this.pessoa = pessoa;
		this.nivelIdioma = nivelIdioma;
	}

	/**
	 * The overrides restate the key's column names; they must match the names used by the
	 * read-only joins below, so that the key and each association share one column.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "idioma", column = @Column(name = "IDIOMA", nullable = false, length = 20)),
			@AttributeOverride(name = "tipoNivelIdioma", column = @Column(name = "TIPO_NIVEL_IDIOMA", nullable = false, length = 20)) })
	public PessoaIdiomaId getId() {
		return this.id;
	}

	public void setId(PessoaIdiomaId id) {
		this.id = id;
	}

	/**
	 * Replacing this object alone changes nothing in the row; change the id's tipoNivelIdioma as
	 * well to move the reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_NIVEL_IDIOMA", nullable = false, insertable = false, updatable = false)
	public TipoNivelIdioma getTipoNivelIdioma() {
		return this.tipoNivelIdioma;
	}

	public void setTipoNivelIdioma(TipoNivelIdioma tipoNivelIdioma) {
		this.tipoNivelIdioma = tipoNivelIdioma;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDIOMA", nullable = false, insertable = false, updatable = false)
	public Idioma getIdioma() {
		return this.idioma;
	}

	public void setIdioma(Idioma idioma) {
		this.idioma = idioma;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PESSOA", nullable = false, insertable = false, updatable = false)
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * NIVEL is not part of the key, so this is the only association whose change is written on
	 * update.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NIVEL", nullable = false)
	public NivelIdioma getNivelIdioma() {
		return this.nivelIdioma;
	}

	public void setNivelIdioma(NivelIdioma nivelIdioma) {
		this.nivelIdioma = nivelIdioma;
	}

}
