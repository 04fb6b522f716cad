/*
 * JPA entity for a room used in the entrance exam, mapped to LY_SALA_VEST with property access,
 * since every mapping annotation sits on a getter rather than a field. Each row is keyed by the
 * embedded SalaVestId (concurso, unidade, sala), and the CONCURSO column is also the foreign key
 * to Concurso through a read-only join, so the value stored comes from the key. Curso and Concurso
 * load lazily. The three sets of fiscais, séries and candidate stages are inverse sides of
 * relations owned by the child entities through their salaVest property.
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

/**
 * Salas utilizadas no vestibular.
 */
@Entity
@Table(name = "LY_SALA_VEST")
public class SalaVest implements Serializable {

	// ---------------------------------
	// Atributos
	// ---------------------------------
	private static final long serialVersionUID = 1L;
	/**
	 * Composite key, whose concurso part is the only writable source of the CONCURSO column (see
	 * getConcurso).
	 */
	private SalaVestId id;
	private Curso curso;
	/**
	 * Should reference the same contest code as id.concurso, otherwise the loaded object and the
	 * stored row disagree.
	 */
	private Concurso concurso;
	private String descricao;
	/**
	 * Primitive, so it reads 0 until set, and the column allows up to three digits (precision 3).
	 */
	private short numAlunos;
	private Short ordem;
	private char fumantes;
	private char inscrInternet;
	private char deficientes;
	private char somenteCurso;
	private String situacaoPagto;
	private String complemento;
	private String sitCandidatoVest;
	/**
	 * These start empty so a new instance can be iterated without a null check, but the full
	 * constructor replaces them with whatever sets it is given, null included.
	 */
	private Set<FiscalSalaVest> fiscalSalaVests = new HashSet<FiscalSalaVest>(0);
	private Set<SalaSerie> salaSeries = new HashSet<SalaSerie>(0);
	private Set<SalaEtapaCand> salaEtapaCands = new HashSet<SalaEtapaCand>(0);

	// ---------------------------------
	// Construtores
	// ---------------------------------
	public SalaVest() {
	}

	/**
	 * Fills only the fields whose columns are non-null: curso, ordem and the optional strings stay
	 * null, and the three sets keep their empty defaults.
	 */
	public SalaVest(SalaVestId id, Concurso concurso, String descricao, short numAlunos, char fumantes, char inscrInternet,
			char deficientes, char somenteCurso) {
		this.id = id;
		this.concurso = concurso;
		this.descricao = descricao;
		this.numAlunos = numAlunos;
		this.fumantes = fumantes;
		this.inscrInternet = inscrInternet;
		this.deficientes = deficientes;
		this.somenteCurso = somenteCurso;
	}

	public SalaVest(SalaVestId id, Curso curso, Concurso concurso, String descricao, short numAlunos, Short ordem, char fumantes,
			char inscrInternet, char deficientes, char somenteCurso, String situacaoPagto, String complemento, String sitCandidatoVest,
			Set<FiscalSalaVest> fiscalSalaVests, Set<SalaSerie> salaSeries, Set<SalaEtapaCand> salaEtapaCands) {
		this.id = id;
		this.curso = curso;
		this.concurso = concurso;
		this.descricao = descricao;
		this.numAlunos = numAlunos;
		this.ordem = ordem;
		this.fumantes = fumantes;
		this.inscrInternet = inscrInternet;
		this.deficientes = deficientes;
		this.somenteCurso = somenteCurso;
		this.situacaoPagto = situacaoPagto;
		this.complemento = complemento;
		this.sitCandidatoVest = sitCandidatoVest;
		this.fiscalSalaVests = fiscalSalaVests;
		this.salaSeries = salaSeries;
		this.salaEtapaCands = salaEtapaCands;
	}

	// ---------------------------------
	// Mapeamento
	// ---------------------------------
	/**
	 * @return O identificador único da classe.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "unidade", column = @Column(name = "UNIDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "sala", column = @Column(name = "SALA", nullable = false, length = 20)) })
	public SalaVestId getId() {
		return this.id;
	}

	public void setId(SalaVestId id) {
		this.id = id;
	}

	/**
	 * @return O curso associado a sala.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO")
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * @return A classe proprietaria do atributo CONCURSO.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	public Concurso getConcurso() {
		// CONCURSO is also a key column, so this join is marked insertable=false and
		// updatable=false, and assigning a Concurso never writes the column.
		return this.concurso;
	}

	/**
	 * Leaves id untouched, so changing the contest also requires a new SalaVestId with the
	 * matching concurso code.
	 */
	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "NUM_ALUNOS", nullable = false, precision = 3, scale = 0)
	public short getNumAlunos() {
		return this.numAlunos;
	}

	public void setNumAlunos(short numAlunos) {
		this.numAlunos = numAlunos;
	}

	/**
	 * Nullable column, hence the Short wrapper, unlike the primitive numAlunos.
	 */
	@Column(name = "ORDEM", precision = 3, scale = 0)
	public Short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(Short ordem) {
		this.ordem = ordem;
	}

	@Column(name = "FUMANTES", nullable = false, length = 1)
	public char getFumantes() {
		return this.fumantes;
	}

	public void setFumantes(char fumantes) {
		this.fumantes = fumantes;
	}

	@Column(name = "INSCR_INTERNET", nullable = false, length = 1)
	public char getInscrInternet() {
		return this.inscrInternet;
	}

	public void setInscrInternet(char inscrInternet) {
		this.inscrInternet = inscrInternet;
	}

	@Column(name = "DEFICIENTES", nullable = false, length = 1)
	public char getDeficientes() {
		return this.deficientes;
	}

	public void setDeficientes(char deficientes) {
		this.deficientes = deficientes;
	}

	@Column(name = "SOMENTE_CURSO", nullable = false, length = 1)
	public char getSomenteCurso() {
		return this.somenteCurso;
	}

	public void setSomenteCurso(char somenteCurso) {
		this.somenteCurso = somenteCurso;
	}

	@Column(name = "SITUACAO_PAGTO", length = 20)
	public String getSituacaoPagto() {
		return this.situacaoPagto;
	}

	public void setSituacaoPagto(String situacaoPagto) {
		this.situacaoPagto = situacaoPagto;
	}

	@Column(name = "COMPLEMENTO", length = 50)
	public String getComplemento() {
		return this.complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	@Column(name = "SIT_CANDIDATO_VEST", length = 20)
	public String getSitCandidatoVest() {
		return this.sitCandidatoVest;
	}

	public void setSitCandidatoVest(String sitCandidatoVest) {
		this.sitCandidatoVest = sitCandidatoVest;
	}

	/**
	 * Inverse side via mappedBy, so the foreign key lives on FiscalSalaVest.salaVest and adding to
	 * this set alone writes no link. The same holds for salaSeries and salaEtapaCands.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salaVest")
	public Set<FiscalSalaVest> getFiscalSalaVests() {
		return this.fiscalSalaVests;
	}

	public void setFiscalSalaVests(Set<FiscalSalaVest> fiscalSalaVests) {
		this.fiscalSalaVests = fiscalSalaVests;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salaVest")
	public Set<SalaSerie> getSalaSeries() {
		return this.salaSeries;
	}

	public void setSalaSeries(Set<SalaSerie> salaSeries) {
		this.salaSeries = salaSeries;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "salaVest")
	public Set<SalaEtapaCand> getSalaEtapaCands() {
		return this.salaEtapaCands;
	}

	public void setSalaEtapaCands(Set<SalaEtapaCand> salaEtapaCands) {
		this.salaEtapaCands = salaEtapaCands;
	}

}
