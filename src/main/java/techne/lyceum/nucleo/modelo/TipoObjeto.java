/*
 * Maps a lookup row, keyed by a 20-character string code, to a JPA entity with a description, two
 * one-character flags and six inverse collections. Property access applies because @Id is on
 * getTipoObjeto, so the annotations on the getters control the mapping. Each collection is a lazy
 * one-to-many owned by a property on the element class, so foreign keys are written from those
 * elements and not from these sets. FiltroAplicQuest points here twice, through
 * tipoObjetoByTipoObjetoAval and tipoObjetoByTipoObjeto, which is why it appears in two separate
 * sets.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_TIPO_OBJETO")
public class TipoObjeto implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoObjeto;
	private String descricao;
	/**
	 * A boxed Character mapped to a nullable one-character column, so null stays a legal value
	 * distinct from any flag character. The avaliador field below follows the same rule.
	 */
	private Character avaliado;
	private Character avaliador;
	private Set<Aspecto> aspectos = new HashSet<Aspecto>(0);
	/**
	 * Holds the FiltroAplicQuest rows that reference this type through their
	 * tipoObjetoByTipoObjetoAval property. filtroAplicQuestsForTipoObjeto holds those referencing
	 * it through tipoObjetoByTipoObjeto, and a single row can appear in both sets.
	 */
	private Set<FiltroAplicQuest> filtroAplicQuestsForTipoObjetoAval = new HashSet<FiltroAplicQuest>(
			0);
	private Set<FiltroPubAlvo> filtroPubAlvos = new HashSet<FiltroPubAlvo>(0);
	private Set<Avaliador> avaliadors = new HashSet<Avaliador>(0);
	private Set<Avaliado> avaliados = new HashSet<Avaliado>(0);
	private Set<FiltroAplicQuest> filtroAplicQuestsForTipoObjeto = new HashSet<FiltroAplicQuest>(
			0);

	public TipoObjeto() {
	}

	public TipoObjeto(String tipoObjeto) {
		this.tipoObjeto = tipoObjeto;
	}

	/**
	 * Assigns every argument exactly as given, so passing null for a set leaves that collection
	 * null instead of the empty default.
	 */
	public TipoObjeto(String tipoObjeto, String descricao, Character avaliado,
			Character avaliador, Set<Aspecto> aspectos,
			Set<FiltroAplicQuest> filtroAplicQuestsForTipoObjetoAval,
			Set<FiltroPubAlvo> filtroPubAlvos, Set<Avaliador> avaliadors,
			Set<Avaliado> avaliados,
			Set<FiltroAplicQuest> filtroAplicQuestsForTipoObjeto) {
		this.tipoObjeto = tipoObjeto;
		this.descricao = descricao;
		this.avaliado = avaliado;
		this.avaliador = avaliador;
		this.aspectos = aspectos;
		this.filtroAplicQuestsForTipoObjetoAval = filtroAplicQuestsForTipoObjetoAval;
		this.filtroPubAlvos = filtroPubAlvos;
		this.avaliadors = avaliadors;
		this.avaliados = avaliados;
		this.filtroAplicQuestsForTipoObjeto = filtroAplicQuestsForTipoObjeto;
	}

	@Id
	@Column(name = "TIPO_OBJETO", unique = true, nullable = false, length = 20)
	public String getTipoObjeto() {
		return this.tipoObjeto;
	}

	public void setTipoObjeto(String tipoObjeto) {
		this.tipoObjeto = tipoObjeto;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "AVALIADO", length = 1)
	public Character getAvaliado() {
		return this.avaliado;
	}

	public void setAvaliado(Character avaliado) {
		this.avaliado = avaliado;
	}

	@Column(name = "AVALIADOR", length = 1)
	public Character getAvaliador() {
		return this.avaliador;
	}

	public void setAvaliador(Character avaliador) {
		this.avaliador = avaliador;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoObjeto")
	public Set<Aspecto> getAspectos() {
		return this.aspectos;
	}

	public void setAspectos(Set<Aspecto> aspectos) {
		this.aspectos = aspectos;
	}

	/**
	 * The mappedBy value must match the property name on FiltroAplicQuest exactly, so renaming
	 * that property there means changing this string too, and the same holds for the
	 * tipoObjetoByTipoObjeto mapping further down.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoObjetoByTipoObjetoAval")
	public Set<FiltroAplicQuest> getFiltroAplicQuestsForTipoObjetoAval() {
		return this.filtroAplicQuestsForTipoObjetoAval;
	}

	public void setFiltroAplicQuestsForTipoObjetoAval(
			Set<FiltroAplicQuest> filtroAplicQuestsForTipoObjetoAval) {
		this.filtroAplicQuestsForTipoObjetoAval = filtroAplicQuestsForTipoObjetoAval;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoObjeto")
	public Set<FiltroPubAlvo> getFiltroPubAlvos() {
		return this.filtroPubAlvos;
	}

	public void setFiltroPubAlvos(Set<FiltroPubAlvo> filtroPubAlvos) {
		this.filtroPubAlvos = filtroPubAlvos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoObjeto")
	public Set<Avaliador> getAvaliadors() {
		return this.avaliadors;
	}

	public void setAvaliadors(Set<Avaliador> avaliadors) {
		this.avaliadors = avaliadors;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoObjeto")
	public Set<Avaliado> getAvaliados() {
		return this.avaliados;
	}

	public void setAvaliados(Set<Avaliado> avaliados) {
		this.avaliados = avaliados;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoObjetoByTipoObjeto")
	public Set<FiltroAplicQuest> getFiltroAplicQuestsForTipoObjeto() {
		return this.filtroAplicQuestsForTipoObjeto;
	}

	public void setFiltroAplicQuestsForTipoObjeto(
			Set<FiltroAplicQuest> filtroAplicQuestsForTipoObjeto) {
		this.filtroAplicQuestsForTipoObjeto = filtroAplicQuestsForTipoObjeto;
	}

}
