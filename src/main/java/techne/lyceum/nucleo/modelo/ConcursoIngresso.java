/*
 * Maps one row of LY_CONCURSO_INGRESSO, which links a Concurso to a Curso and attaches a payment
 * plan, an optional charge group, discount group and physical unit, and free-text turno and
 * curriculo values. The row key is the embedded ConcursoIngressoId. Its concurso and curso columns
 * are also the join columns of the concurso and curso associations. Those associations are
 * read-only, so the key object alone decides what is written to CONCURSO and CURSO. Mapping
 * annotations sit on the getters, so the persistence provider reads and writes state through the
 * getters and setters rather than the fields.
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

/**
 * Classe geral de interligação de um Concurso aos cursos.
 */
@Entity
@Table(name = "LY_CONCURSO_INGRESSO")
public class ConcursoIngresso implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Key holder. An embedded id is not generated, so it must be filled in before persisting,
	 * because the read-only curso and concurso associations never supply CURSO or CONCURSO on
	 * insert.
	 */
	private ConcursoIngressoId id;
	private Curso curso;
	private Concurso concurso;
	private GrupoEncargos grupoEncargos;
	private PlanoPgtoPadrao planoPgtoPadrao;
	private UnidadeFisica unidadeFisica;
	private GrupoDescontos grupoDescontos;
	private String turno;
	private String curriculo;

	public ConcursoIngresso() {
	}

	/**
	 * Takes the id plus every association mapped as non-nullable: curso, concurso and the plan in
	 * PLANOPAG. The other references and the two strings stay null, which their mappings allow.
	 */
	public ConcursoIngresso(ConcursoIngressoId id, Curso curso,
			Concurso concurso, PlanoPgtoPadrao planoPgtoPadrao) {
		this.id = id;
		this.curso = curso;
		this.concurso = concurso;
		this.planoPgtoPadrao = planoPgtoPadrao;
	}

	public ConcursoIngresso(ConcursoIngressoId id, Curso curso,
			Concurso concurso, GrupoEncargos grupoEncargos,
			PlanoPgtoPadrao planoPgtoPadrao, UnidadeFisica unidadeFisica,
			GrupoDescontos grupoDescontos, String turno, String curriculo) {
		this.id = id;
		this.curso = curso;
		this.concurso = concurso;
		this.grupoEncargos = grupoEncargos;
		this.planoPgtoPadrao = planoPgtoPadrao;
		this.unidadeFisica = unidadeFisica;
		this.grupoDescontos = grupoDescontos;
		this.turno = turno;
		this.curriculo = curriculo;
	}

	/**
	 * These overrides repeat the column definitions already on ConcursoIngressoId's getters. chave
	 * is the only key part without an association, and it tells apart several rows that share the
	 * same concurso and curso pair.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10,
							scale = 0)) })
	public ConcursoIngressoId getId() {
		return this.id;
	}

	public void setId(ConcursoIngressoId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false because CURSO is already written from id.curso, and one
	 * column cannot have two writable mappings. Calling setCurso alone changes only the loaded
	 * object, not the stored key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	public Concurso getConcurso() {
		return this.concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	/**
	 * A writable foreign key in GRUPO_ENCARGO with no nullable flag, so it may be null, unlike
	 * PLANOPAG below, which is declared non-null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_ENCARGO")
	public GrupoEncargos getGrupoEncargos() {
		return this.grupoEncargos;
	}

	public void setGrupoEncargos(GrupoEncargos grupoEncargos) {
		this.grupoEncargos = grupoEncargos;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PLANOPAG", nullable = false)
	public PlanoPgtoPadrao getPlanoPgtoPadrao() {
		return this.planoPgtoPadrao;
	}

	public void setPlanoPgtoPadrao(PlanoPgtoPadrao planoPgtoPadrao) {
		this.planoPgtoPadrao = planoPgtoPadrao;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FISICA")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_DESCONTO")
	public GrupoDescontos getGrupoDescontos() {
		return this.grupoDescontos;
	}

	public void setGrupoDescontos(GrupoDescontos grupoDescontos) {
		this.grupoDescontos = grupoDescontos;
	}

	/**
	 * A plain string column up to 20 characters, not a link to any entity, so nothing checks that
	 * it names an existing turno.
	 */
	@Column(name = "TURNO", length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

}
