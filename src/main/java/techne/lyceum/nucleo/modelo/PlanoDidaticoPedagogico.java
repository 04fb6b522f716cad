/*
 * Persistence mapping for LY_PLAN_DIDAT_PEDAG, a row keyed by the DISCIPLINA and AULA columns
 * holding four text columns of up to 2000 characters. The disciplina and subdisciplina references
 * reuse DISCIPLINA read-only, so that column is written only through the key. SUBDISCIPLINA is
 * written through a derived getter that reads the subdisciplina reference. The DiarioEletronico
 * set is the inverse side of a relation owned by DiarioEletronico.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_PLAN_DIDAT_PEDAG")
public class PlanoDidaticoPedagogico implements Serializable {

	private static final long serialVersionUID = 1L;

	private PlanoDidaticoPedagogicoId id;

	private Disciplina disciplina;

	private Subdisciplina subdisciplina;

	private String assuntoAtividades;

	private String bibliografia;

	private String observacoes;

	private String recursos;

	private Date stampAtualizacao;

	/**
	 * Starts as an empty set so that new plans return a non-null collection; the full constructor
	 * replaces it with whatever set the caller passes, null included.
	 */
	private Set<DiarioEletronico> diarioEletronicos = new HashSet<DiarioEletronico>(0);

	public PlanoDidaticoPedagogico() {
	}

	/**
	 * Fills the required columns and both references; observacoes, recursos and stampAtualizacao
	 * stay null, and the diary set stays empty.
	 */
	public PlanoDidaticoPedagogico(PlanoDidaticoPedagogicoId id, Disciplina disciplina, Subdisciplina subdisciplina,
			String assuntoAtividades, String bibliografia) {
		this.id = id;
		this.disciplina = disciplina;
		this.subdisciplina = subdisciplina;
		this.assuntoAtividades = assuntoAtividades;
		this.bibliografia = bibliografia;
	}

	public PlanoDidaticoPedagogico(PlanoDidaticoPedagogicoId id, Disciplina disciplina, Subdisciplina subdisciplina,
			String assuntoAtividades, String bibliografia, String observacoes, String recursos, Date stampAtualizacao,
			Set<DiarioEletronico> diarioEletronicos) {
		this.id = id;
		this.disciplina = disciplina;
		this.subdisciplina = subdisciplina;
		this.assuntoAtividades = assuntoAtividades;
		this.bibliografia = bibliografia;
		this.observacoes = observacoes;
		this.recursos = recursos;
		this.stampAtualizacao = stampAtualizacao;
		this.diarioEletronicos = diarioEletronicos;
	}

	/**
	 * DISCIPLINA here is the same column that both joins below read, so the key's disciplina value
	 * decides what both references point to in the row.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "aula", column = @Column(name = "AULA", nullable = false, length = 20)) })
	public PlanoDidaticoPedagogicoId getId() {
		return this.id;
	}

	public void setId(PlanoDidaticoPedagogicoId id) {
		this.id = id;
	}

	/**
	 * Read-only: keep this object consistent with the key's disciplina value, because setting it
	 * alone does not change DISCIPLINA.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
	public Disciplina getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(Disciplina disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * Subdisciplina is found by the pair DISCIPLINA plus SUBDISCIPLINA. The referenced
	 * subdisciplina must therefore belong to the same disciplina as the plan's key.
	 * SUBDISCIPLINA is written by getCodigoSubdisciplina below.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SUBDISCIPLINA", referencedColumnName = "SUBDISCIPLINA", nullable = false, insertable = false, updatable = false) })
	public Subdisciplina getSubdisciplina() {
		return this.subdisciplina;
	}

	public void setSubdisciplina(Subdisciplina subdisciplina) {
		this.subdisciplina = subdisciplina;
	}

	// SUBDISCIPLINA is written here, from the Subdisciplina set above, because a join may not mix
	// writable and read-only columns.
	@Column(name = "SUBDISCIPLINA", length = 20)
	public String getCodigoSubdisciplina() {
		// Example: a subdisciplina whose key holds the code S gives S; with no subdisciplina set,
		// null is written.
		return this.subdisciplina == null ? null : this.subdisciplina.getId().getSubdisciplina();
	}

	/**
	 * Any value supplied here, for instance by the provider when loading, is dropped; the getter
	 * always derives the code from the subdisciplina reference.
	 */
	public void setCodigoSubdisciplina(String codigoSubdisciplina) {
	}

	/**
	 * Both of these text columns are required and hold up to 2000 characters; observacoes and
	 * recursos below are optional with the same limit.
	 */
	@Column(name = "ASSUNTO_ATIVIDADES", nullable = false, length = 2000)
	public String getAssuntoAtividades() {
		return this.assuntoAtividades;
	}

	public void setAssuntoAtividades(String assuntoAtividades) {
		this.assuntoAtividades = assuntoAtividades;
	}

	@Column(name = "BIBLIOGRAFIA", nullable = false, length = 2000)
	public String getBibliografia() {
		return this.bibliografia;
	}

	public void setBibliografia(String bibliografia) {
		this.bibliografia = bibliografia;
	}

	@Column(name = "OBSERVACOES", length = 2000)
	public String getObservacoes() {
		return this.observacoes;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	@Column(name = "RECURSOS", length = 2000)
	public String getRecursos() {
		return this.recursos;
	}

	public void setRecursos(String recursos) {
		this.recursos = recursos;
	}

	/**
	 * Nothing in this class sets the stamp; it changes only when a caller uses the setter.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * mappedBy makes DiarioEletronico's planoDidaticoPedagogico property the owner, so adding to
	 * or removing from this set alone writes nothing; the link is saved from the diary side, and
	 * the set loads on first access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "planoDidaticoPedagogico")
	public Set<DiarioEletronico> getDiarioEletronicos() {
		return this.diarioEletronicos;
	}

	public void setDiarioEletronicos(Set<DiarioEletronico> diarioEletronicos) {
		this.diarioEletronicos = diarioEletronicos;
	}

}
