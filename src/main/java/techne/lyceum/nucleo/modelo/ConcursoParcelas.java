/*
 * Maps a row of LY_CONCURSO_PARCELAS, a parcela entry for a concurso. It is keyed by concurso,
 * curso, turno, curriculo, physical unit and parcela number, and carries a required tipo and
 * descricao plus an optional valor, TipoBolsa, GrupoAluno and mesini, mesfim, anoini and anofim
 * bounds. Every key column except PARCELAS doubles as the join column of a read-only association.
 * The values written for those columns therefore come from ConcursoParcelasId, not from the
 * Concurso, Curriculo or UnidadeFisica objects. Annotations on the getters make the provider use
 * property access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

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

/**
 * Campos referentes a parcelas dos concursos.
 */
@Entity
@Table(name = "LY_CONCURSO_PARCELAS")
public class ConcursoParcelas implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Embedded key. Its columns are the only source of CONCURSO, CURSO, TURNO, CURRICULO and
	 * UNIDADE_FIS on insert and update, so it must agree with the associations set below.
	 */
	private ConcursoParcelasId id;
	private TipoBolsa tipoBolsa;
	private Concurso concurso;
	private Curriculo curriculo;
	private UnidadeFisica unidadeFisica;
	private GrupoAluno grupoAluno;
	private String tipo;
	private String descricao;
	private BigDecimal valor;
	private Byte mesini;
	private Byte mesfim;
	private Short anoini;
	private Short anofim;

	public ConcursoParcelas() {
	}

	/**
	 * Takes the id, the three non-nullable associations and the two non-null columns tipo and
	 * descricao. tipoBolsa, grupoAluno, valor and the month and year bounds stay null, which their
	 * mappings permit.
	 */
	public ConcursoParcelas(ConcursoParcelasId id, Concurso concurso,
			Curriculo curriculo, UnidadeFisica unidadeFisica, String tipo,
			String descricao) {
		this.id = id;
		this.concurso = concurso;
		this.curriculo = curriculo;
		this.unidadeFisica = unidadeFisica;
		this.tipo = tipo;
		this.descricao = descricao;
	}

	public ConcursoParcelas(ConcursoParcelasId id, TipoBolsa tipoBolsa,
			Concurso concurso, Curriculo curriculo, UnidadeFisica unidadeFisica,
			GrupoAluno grupoAluno, String tipo, String descricao,
			BigDecimal valor, Byte mesini, Byte mesfim, Short anoini,
			Short anofim) {
		this.id = id;
		this.tipoBolsa = tipoBolsa;
		this.concurso = concurso;
		this.curriculo = curriculo;
		this.unidadeFisica = unidadeFisica;
		this.grupoAluno = grupoAluno;
		this.tipo = tipo;
		this.descricao = descricao;
		this.valor = valor;
		this.mesini = mesini;
		this.mesfim = mesfim;
		this.anoini = anoini;
		this.anofim = anofim;
	}

	@EmbeddedId
	@AttributeOverrides({
			// These repeat the column definitions from ConcursoParcelasId. The names must match
			// its property names, unidadeFis included, or the override does not apply.
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
			@AttributeOverride(name = "unidadeFis", column = @Column(name = "UNIDADE_FIS", nullable = false, length = 20)),
			@AttributeOverride(name = "parcelas", column = @Column(name = "PARCELAS", nullable = false, precision = 3,
							scale = 0)) })
	public ConcursoParcelasId getId() {
		return this.id;
	}

	public void setId(ConcursoParcelasId id) {
		this.id = id;
	}

	/**
	 * TIPO_BOLSA is an ordinary writable foreign key with no nullable flag, so it may be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_BOLSA")
	public TipoBolsa getTipoBolsa() {
		return this.tipoBolsa;
	}

	public void setTipoBolsa(TipoBolsa tipoBolsa) {
		this.tipoBolsa = tipoBolsa;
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
	 * Curriculo is joined on three columns at once, each matched by name to the same column in the
	 * referenced table. All three also belong to the key, so this association is read-only, and
	 * setCurriculo does not change which curriculo row is stored.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS", nullable = false, insertable = false, updatable = false)
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * The GRUPO column is written from this association, so setting grupoAluno to null on a
	 * managed entity stores null in GRUPO on the next flush.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO")
	public GrupoAluno getGrupoAluno() {
		return this.grupoAluno;
	}

	public void setGrupoAluno(GrupoAluno grupoAluno) {
		this.grupoAluno = grupoAluno;
	}

	@Column(name = "TIPO", nullable = false, length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Precision 14 and scale 6 leave eight digits before the decimal point and six after it, for
	 * example 12345678.123456.
	 */
	@Column(name = "VALOR", precision = 14, scale = 6)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/**
	 * The wrapper Byte lets an unset bound be stored as null rather than 0. The column is declared
	 * with two digits and no decimals.
	 */
	@Column(name = "MESINI", precision = 2, scale = 0)
	public Byte getMesini() {
		return this.mesini;
	}

	public void setMesini(Byte mesini) {
		this.mesini = mesini;
	}

	@Column(name = "MESFIM", precision = 2, scale = 0)
	public Byte getMesfim() {
		return this.mesfim;
	}

	public void setMesfim(Byte mesfim) {
		this.mesfim = mesfim;
	}

	/**
	 * The wrapper Short keeps a missing bound as null. The column is declared with four digits.
	 */
	@Column(name = "ANOINI", precision = 4, scale = 0)
	public Short getAnoini() {
		return this.anoini;
	}

	public void setAnoini(Short anoini) {
		this.anoini = anoini;
	}

	@Column(name = "ANOFIM", precision = 4, scale = 0)
	public Short getAnofim() {
		return this.anofim;
	}

	public void setAnofim(Short anofim) {
		this.anofim = anofim;
	}
}
