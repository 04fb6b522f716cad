/*
 * Maps each row of LY_GRUPO_ELETIVAS to an entity keyed by a four-part embedded id of course,
 * shift, curriculum and group code. The entity also has many-to-one links to GrupoDisciplinaEsc,
 * Curriculo and Serie, plus four lazy one-to-many collections that the other side owns. The key
 * columns double as join columns for the parent links, and those links are marked insertable=false
 * and updatable=false. So only the id decides what is written to CURSO, TURNO, CURRICULO and
 * GRUPO_DISC. The SERIE join column has no writable mapping in this class, so the entity only
 * reads it. Mapping annotations sit on the getters, so persistence goes through the accessors.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_GRUPO_ELETIVAS")
public class GrupoEletivas implements Serializable {

	/**
	 * Embeds this version number in the serialized form of the entity and its id.
	 */
	private static final long serialVersionUID = 1L;
	private GrupoEletivasId id;
	private GrupoDisciplinaEsc grupoDisciplinaEsc;
	private Curriculo curriculo;
	private Serie serie;
	private Short qtd;
	private BigDecimal creditos;
	private Short horasAula;
	private Short horasEstagio;
	private Short horasLab;
	private String descricao;
	private String categoriaDisc;
	private Character aprovacaoObrig;
	private Boolean obrigatorio;
	private Character permiteEscolhaNoSite;
	/**
	 * Each collection starts as an empty set, so a new instance can be iterated or added to before
	 * it is ever persisted. The full constructor replaces these sets with whatever it is given,
	 * null included.
	 */
	private Set<GraEletAnoPer> graEletAnoPers = new HashSet<GraEletAnoPer>(0);
	private Set<SerieGrpEletivas> seriesGrpEletivas = new HashSet<SerieGrpEletivas>(
			0);
	private Set<AreaGrupo> areaGrupos = new HashSet<AreaGrupo>(0);
	private Set<GradeEletivas> gradesEletivas = new HashSet<GradeEletivas>(0);

	public GrupoEletivas() {
	}

	/**
	 * Sets the key and the three required parents. Because their columns are shared with the key,
	 * the course, shift and curriculum in id are what get stored, whatever the parent objects
	 * hold.
	 */
	public GrupoEletivas(GrupoEletivasId id,
			GrupoDisciplinaEsc grupoDisciplinaEsc, Curriculo curriculo,
			Serie serie) {
		this.id = id;
		this.grupoDisciplinaEsc = grupoDisciplinaEsc;
		this.curriculo = curriculo;
		this.serie = serie;
	}

	/**
	 * Stores every scalar as given and keeps the passed sets themselves, so later changes the
	 * caller makes to those sets show up in this entity.
	 */
	public GrupoEletivas(GrupoEletivasId id,
			GrupoDisciplinaEsc grupoDisciplinaEsc, Curriculo curriculo,
			Serie serie, Short qtd, BigDecimal creditos, Short horasAula,
			Short horasEstagio, Short horasLab, String descricao,
			String categoriaDisc, Character aprovacaoObrig,
			Boolean obrigatorio, Character permiteEscolhaNoSite,
			Set<GraEletAnoPer> graEletAnoPers,
			Set<SerieGrpEletivas> serieGrpEletivases,
			Set<AreaGrupo> areaGrupos, Set<GradeEletivas> gradeEletivases) {
		this.id = id;
		this.grupoDisciplinaEsc = grupoDisciplinaEsc;
		this.curriculo = curriculo;
		this.serie = serie;
		this.qtd = qtd;
		this.creditos = creditos;
		this.horasAula = horasAula;
		this.horasEstagio = horasEstagio;
		this.horasLab = horasLab;
		this.descricao = descricao;
		this.categoriaDisc = categoriaDisc;
		this.aprovacaoObrig = aprovacaoObrig;
		this.obrigatorio = obrigatorio;
		this.permiteEscolhaNoSite = permiteEscolhaNoSite;
		this.graEletAnoPers = graEletAnoPers;
		this.seriesGrpEletivas = serieGrpEletivases;
		this.areaGrupos = areaGrupos;
		this.gradesEletivas = gradeEletivases;
	}

	/**
	 * The override names must match GrupoEletivasId property names. Each maps one non-null column
	 * of up to 20 characters, and these overrides take precedence over the annotations on the id
	 * class.
	 */
	@EmbeddedId
	@AttributeOverrides( { @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
						   @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
						   @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
						   @AttributeOverride(name = "grupoDisc", column = @Column(name = "GRUPO_DISC", nullable = false, length = 20)) } )
	public GrupoEletivasId getId() {
		return this.id;
	}

	public void setId(GrupoEletivasId id) {
		this.id = id;
	}

	/**
	 * Reuses the GRUPO_DISC key column as the foreign key. The group is loaded on first access,
	 * not with the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_DISC", nullable = false, insertable = false, updatable = false)
	public GrupoDisciplinaEsc getGrupoDisciplinaEsc() {
		return this.grupoDisciplinaEsc;
	}

	public void setGrupoDisciplinaEsc(GrupoDisciplinaEsc grupoDisciplinaEsc) {
		this.grupoDisciplinaEsc = grupoDisciplinaEsc;
	}

	/**
	 * Joins on three of the key columns, matched by name to the same columns in Curriculo. To
	 * point at another curriculum, change the id, not this reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { 
		@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false) } )
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * Adds SERIE to the three key columns. Since none of the four is writable here, setting
	 * another Serie changes no column on save.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
		@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "SERIE", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false) } )
	public Serie getSerie() {
		return this.serie;
	}

	public void setSerie(Serie serie) {
		this.serie = serie;
	}

	/**
	 * Precision 3 with scale 0 allows whole numbers up to 999, which fits in a Short. The three
	 * hour columns below follow the same bound.
	 */
	@Column(name = "QTD", precision = 3, scale = 0)
	public Short getQtd() {
		return this.qtd;
	}

	public void setQtd(Short qtd) {
		this.qtd = qtd;
	}

	/**
	 * Sets precision 10 and no scale.
	 */
	@Column(name = "CREDITOS", precision = 10)
	public BigDecimal getCreditos() {
		return this.creditos;
	}

	public void setCreditos(BigDecimal creditos) {
		this.creditos = creditos;
	}

	@Column(name = "HORAS_AULA", precision = 3, scale = 0)
	public Short getHorasAula() {
		return this.horasAula;
	}

	public void setHorasAula(Short horasAula) {
		this.horasAula = horasAula;
	}

	@Column(name = "HORAS_ESTAGIO", precision = 3, scale = 0)
	public Short getHorasEstagio() {
		return this.horasEstagio;
	}

	public void setHorasEstagio(Short horasEstagio) {
		this.horasEstagio = horasEstagio;
	}

	@Column(name = "HORAS_LAB", precision = 3, scale = 0)
	public Short getHorasLab() {
		return this.horasLab;
	}

	public void setHorasLab(Short horasLab) {
		this.horasLab = horasLab;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "CATEGORIA_DISC", length = 20)
	public String getCategoriaDisc() {
		return this.categoriaDisc;
	}

	public void setCategoriaDisc(String categoriaDisc) {
		this.categoriaDisc = categoriaDisc;
	}

	/**
	 * Holds a one-character flag, which is null when the column is null.
	 */
	@Column(name = "APROVACAO_OBRIG", length = 1)
	public Character getAprovacaoObrig() {
		return this.aprovacaoObrig;
	}

	public void setAprovacaoObrig(Character aprovacaoObrig) {
		this.aprovacaoObrig = aprovacaoObrig;
	}

	/**
	 * The named Hibernate type sim_nao converts between the one-character column and a Boolean, so
	 * callers never handle the raw character.
	 */
	@Column(name = "OBRIGATORIO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getObrigatorio() {
		return this.obrigatorio;
	}

	public void setObrigatorio(Boolean obrigatorio) {
		this.obrigatorio = obrigatorio;
	}

	@Column(name = "PERMITE_ESCOLHA_NO_SITE", length = 1)
	public Character getPermiteEscolhaNoSite() {
		return this.permiteEscolhaNoSite;
	}

	public void setPermiteEscolhaNoSite(Character permiteEscolhaNoSite) {
		this.permiteEscolhaNoSite = permiteEscolhaNoSite;
	}

	/**
	 * mappedBy makes GraEletAnoPer's grupoEletivas property the owner of the link. Adding to this
	 * set alone stores nothing. The other three collections work the same way.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEletivas")
	public Set<GraEletAnoPer> getGraEletAnoPers() {
		return this.graEletAnoPers;
	}

	public void setGraEletAnoPers(Set<GraEletAnoPer> graEletAnoPers) {
		this.graEletAnoPers = graEletAnoPers;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEletivas")
	public Set<SerieGrpEletivas> getSeriesGrpEletivas() {
		return this.seriesGrpEletivas;
	}

	/**
	 * The parameter name differs, but the method assigns the same field the getter returns.
	 */
	public void setSeriesGrpEletivas(Set<SerieGrpEletivas> serieGrpEletivases) {
		this.seriesGrpEletivas = serieGrpEletivases;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEletivas")
	public Set<AreaGrupo> getAreaGrupos() {
		return this.areaGrupos;
	}

	public void setAreaGrupos(Set<AreaGrupo> areaGrupos) {
		this.areaGrupos = areaGrupos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEletivas")
	public Set<GradeEletivas> getGradesEletivas() {
		return this.gradesEletivas;
	}

	public void setGradesEletivas(Set<GradeEletivas> gradeEletivases) {
		this.gradesEletivas = gradeEletivases;
	}

}
