/*
 * Maps one row of LY_JUR_EQUIPE, keyed by EQUIPE together with ANO and PERIODO, with a required
 * Turno and room, an optional Docente and description, and a PeriodoLetivo reached through the
 * same ANO and PERIODO columns as the key. Three lazy collections list the JurEquipeComp,
 * JurProtocolo and JurEquipeHor rows whose jurEquipe property points here. The annotations are on
 * the getters, so the provider reaches state through these properties.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_JUR_EQUIPE")
public class JurEquipe implements Serializable {

	private static final long serialVersionUID = 1L;
	private JurEquipeId id;
	private Docente docente;
	private Turno turno;
	private PeriodoLetivo periodoLetivo;
	private String sala;
	private String descricao;
	/**
	 * Collections start empty so a new team can be iterated before saving; the full constructor
	 * and the setters replace them outright, null included.
	 */
	private Set<JurEquipeComp> jurEquipeComps = new HashSet<JurEquipeComp>(0);
	private Set<JurProtocolo> jurProtocolos = new HashSet<JurProtocolo>(0);
	private Set<JurEquipeHor> jurEquipeHors = new HashSet<JurEquipeHor>(0);

	public JurEquipe() {
	}

	/**
	 * Takes the values whose columns are non-null: the key, turno, periodoLetivo and sala; docente
	 * and descricao stay null.
	 */
	public JurEquipe(JurEquipeId id, Turno turno, PeriodoLetivo periodoLetivo,
			String sala) {
		this.id = id;
		this.turno = turno;
		this.periodoLetivo = periodoLetivo;
		this.sala = sala;
	}

	public JurEquipe(JurEquipeId id, Docente docente, Turno turno,
			PeriodoLetivo periodoLetivo, String sala, String descricao,
			Set<JurEquipeComp> jurEquipeComps,
			Set<JurProtocolo> jurProtocolos, Set<JurEquipeHor> jurEquipeHors) {
		this.id = id;
		this.docente = docente;
		this.turno = turno;
		this.periodoLetivo = periodoLetivo;
		this.sala = sala;
		this.descricao = descricao;
		this.jurEquipeComps = jurEquipeComps;
		this.jurProtocolos = jurProtocolos;
		this.jurEquipeHors = jurEquipeHors;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "equipe", column = @Column(name = "EQUIPE", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)) })
	public JurEquipeId getId() {
		return this.id;
	}

	public void setId(JurEquipeId id) {
		this.id = id;
	}

	/**
	 * DOCENTE is nullable, unlike TURNO, so a team may be stored without a docente.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DOCENTE")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TURNO", nullable = false)
	public Turno getTurno() {
		return this.turno;
	}

	public void setTurno(Turno turno) {
		this.turno = turno;
	}

	/**
	 * Both join columns are shared with the key and are read-only here, so the stored period comes
	 * from the id's ano and periodo; setting a different PeriodoLetivo alone does not change the
	 * row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	@Column(name = "SALA", nullable = false, length = 50)
	public String getSala() {
		return this.sala;
	}

	public void setSala(String sala) {
		this.sala = sala;
	}

	@Column(name = "descricao", length = 50)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * This and the next two sets are inverse sides owned by each child's jurEquipe property, so
	 * adding an element here alone writes nothing to the database.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "jurEquipe")
	public Set<JurEquipeComp> getJurEquipeComps() {
		return this.jurEquipeComps;
	}

	public void setJurEquipeComps(Set<JurEquipeComp> jurEquipeComps) {
		this.jurEquipeComps = jurEquipeComps;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "jurEquipe")
	public Set<JurProtocolo> getJurProtocolos() {
		return this.jurProtocolos;
	}

	public void setJurProtocolos(Set<JurProtocolo> jurProtocolos) {
		this.jurProtocolos = jurProtocolos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "jurEquipe")
	public Set<JurEquipeHor> getJurEquipeHors() {
		return this.jurEquipeHors;
	}

	public void setJurEquipeHors(Set<JurEquipeHor> jurEquipeHors) {
		this.jurEquipeHors = jurEquipeHors;
	}

}
