/*
 * A JPA entity for LY_SUBDISCIPLINA, identified by the composite SubdisciplinaId (discipline code
 * plus subdiscipline code). The DISCIPLINA column serves both as part of that key and as the join
 * column of a lazy many-to-one to Disciplina. Because the join column is read-only, the key alone
 * writes that column. Six lazy one-to-many collections are inverse sides, each mapped by a
 * property named subdisciplina on the related entity.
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
@Table(name = "LY_SUBDISCIPLINA")
public class Subdisciplina implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The embedded key carries the discipline code. That code, not the Disciplina object below, is
	 * what ends up in the DISCIPLINA column on insert or update.
	 */
	private SubdisciplinaId id;
	private Disciplina disciplina;
	private String descricao;
	/**
	 * Each collection starts empty so a new instance never returns null before loading; the long
	 * constructor or a setter can replace any of them.
	 */
	private Set<ProvaDiscip> provaDiscips = new HashSet<>(0);
	private Set<Avaliado> avaliados = new HashSet<>(0);
	private Set<Prova> provas = new HashSet<>(0);
	private Set<PlanoDidaticoPedagogicoTurma> planoDidaticoPedagogicoTurmas = new HashSet<>(0);
	private Set<Agenda> agendas = new HashSet<>(0);
	private Set<PlanoDidaticoPedagogico> planoDidaticoPedagogicos = new HashSet<>(0);

	public Subdisciplina() {
	}

	/**
	 * Takes the key, the parent discipline and the required description. The id's discipline code
	 * and the Disciplina passed in should refer to the same row, since only the code is written.
	 */
	public Subdisciplina(SubdisciplinaId id, Disciplina disciplina, String descricao) {
		this.id = id;
		this.disciplina = disciplina;
		this.descricao = descricao;
	}

	public Subdisciplina(SubdisciplinaId id, Disciplina disciplina, String descricao,
			Set<ProvaDiscip> provaDiscips,
			Set<Avaliado> avaliados,
			Set<Prova> provas,
			Set<PlanoDidaticoPedagogicoTurma> planoDidaticoPedagogicoTurmas, Set<Agenda> agendas,
			Set<PlanoDidaticoPedagogico> planoDidaticoPedagogicos) {
		this.id = id;
		this.disciplina = disciplina;
		this.descricao = descricao;
		this.provaDiscips = provaDiscips;
		this.avaliados = avaliados;
		this.provas = provas;
		this.planoDidaticoPedagogicoTurmas = planoDidaticoPedagogicoTurmas;
		this.agendas = agendas;
		this.planoDidaticoPedagogicos = planoDidaticoPedagogicos;
	}

	/**
	 * The overrides name the same columns and lengths that SubdisciplinaId declares on its own
	 * getters. They take precedence over the embeddable's mappings when it is used here.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "subdisciplina", column = @Column(name = "SUBDISCIPLINA", nullable = false, length = 20)) })
	public SubdisciplinaId getId() {
		return this.id;
	}

	public void setId(SubdisciplinaId id) {
		this.id = id;
	}

	/**
	 * insertable=false and updatable=false stop this association from writing DISCIPLINA a second
	 * time alongside the key. Calling setDisciplina with another discipline therefore does not
	 * move the row; changing id is what does.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
	public Disciplina getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(Disciplina disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Like the other five collections below, this is an inverse side. Elements must point back
	 * through their own subdisciplina property for the relation to be stored.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "subdisciplina")
	public Set<ProvaDiscip> getProvaDiscips() {
		return this.provaDiscips;
	}

	public void setProvaDiscips(Set<ProvaDiscip> provaDiscips) {
		this.provaDiscips = provaDiscips;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "subdisciplina")
	public Set<Avaliado> getAvaliados() {
		return this.avaliados;
	}

	public void setAvaliados(Set<Avaliado> avaliados) {
		this.avaliados = avaliados;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "subdisciplina")
	public Set<Prova> getProvas() {
		return this.provas;
	}

	public void setProvas(Set<Prova> provas) {
		this.provas = provas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "subdisciplina")
	public Set<PlanoDidaticoPedagogicoTurma> getPlanoDidaticoPedagogicoTurmas() {
		return this.planoDidaticoPedagogicoTurmas;
	}

	public void setPlanoDidaticoPedagogicoTurmas(Set<PlanoDidaticoPedagogicoTurma> planoDidaticoPedagogicoTurmas) {
		this.planoDidaticoPedagogicoTurmas = planoDidaticoPedagogicoTurmas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "subdisciplina")
	public Set<Agenda> getAgendas() {
		return this.agendas;
	}

	public void setAgendas(Set<Agenda> agendas) {
		this.agendas = agendas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "subdisciplina")
	public Set<PlanoDidaticoPedagogico> getPlanoDidaticoPedagogicos() {
		return this.planoDidaticoPedagogicos;
	}

	public void setPlanoDidaticoPedagogicos(Set<PlanoDidaticoPedagogico> planoDidaticoPedagogicos) {
		this.planoDidaticoPedagogicos = planoDidaticoPedagogicos;
	}

}
