/*
 * Maps one row of table LY_AVALIACAO_CONCURSO to a JPA entity whose identity is the composite key
 * AvaliacaoConcursoId (CHAVE, CONCURSO, AVALIACAO). All mapping annotations sit on the getters, so
 * the persistence provider reads and writes state through the getter/setter pairs. Most columns
 * are optional numbers or single characters that are only stored and returned. The one association
 * is a lazily loaded set of AvaliacaoGabarito rows. AvaliacaoGabarito owns that link through its
 * own join on the same three key columns. The class has no behaviour beyond holding values, so its
 * rules come from the mapping annotations.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_AVALIACAO_CONCURSO")
public class AvaliacaoConcurso implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key. Two instances count as the same row only when AvaliacaoConcursoId.equals
	 * finds their keys equal, and hashCode is what puts them in the same hash bucket.
	 */
	private AvaliacaoConcursoId id;
	private Short posicao;
	private Short maxopcoes;
	/**
	 * A primitive char can never be null, which matches the NOT NULL column. An instance made with
	 * the no-argument constructor holds the char zero value until setMultiplaescolha is called,
	 * and that value would be written as is.
	 */
	private char multiplaescolha;
	private Character caracterfalta;
	private Short posIniCandidato;
	private String etapa;
	private Character vrPorQuestao;
	private Integer posIniGabarito;
	private Integer tamGabarito;
	private Integer posIniRespostas;
	private Integer tamRespostas;
	private Integer qtdRespostas;
	private Character tipoRespostas;
	private Integer posIniOpcaoCurso;
	private Integer tamOpcaoCurso;
	private Integer posIniEtapa;
	private Integer tamEtapa;
	private Integer posIniIdentificador;
	private Integer tamIdentificador;
	/**
	 * Starts as an empty set so callers can add to it on a new instance. On a loaded instance the
	 * provider supplies the set through setAvaliacaoGabaritos. The full constructor replaces it
	 * with whatever set is passed, including null.
	 */
	private Set<AvaliacaoGabarito> avaliacaoGabaritos = new HashSet<AvaliacaoGabarito>(0);

	public AvaliacaoConcurso() {
	}

	/**
	 * Minimal constructor. It sets only the key and the one primitive NOT NULL column; every other
	 * column stays null and the gabarito set stays empty.
	 */
	public AvaliacaoConcurso(AvaliacaoConcursoId id, char multiplaescolha) {
		this.id = id;
		this.multiplaescolha = multiplaescolha;
	}

	/**
	 * Full constructor. It assigns every column and the child set without checks, so the caller's
	 * set object becomes the entity's set.
	 */
	public AvaliacaoConcurso(AvaliacaoConcursoId id, Short posicao, Short maxopcoes, char multiplaescolha,
			Character caracterfalta, Short posIniCandidato, String etapa, Character vrPorQuestao, Integer posIniGabarito,
			Integer tamGabarito, Integer posIniRespostas, Integer tamRespostas, Integer qtdRespostas,
			Character tipoRespostas, Integer posIniOpcaoCurso, Integer tamOpcaoCurso, Integer posIniEtapa,
			Integer tamEtapa, Integer posIniIdentificador, Integer tamIdentificador,
			Set<AvaliacaoGabarito> avaliacaoGabaritos) {
		this.id = id;
		this.posicao = posicao;
		this.maxopcoes = maxopcoes;
		this.multiplaescolha = multiplaescolha;
		this.caracterfalta = caracterfalta;
		this.posIniCandidato = posIniCandidato;
		this.etapa = etapa;
		this.vrPorQuestao = vrPorQuestao;
		this.posIniGabarito = posIniGabarito;
		this.tamGabarito = tamGabarito;
		this.posIniRespostas = posIniRespostas;
		this.tamRespostas = tamRespostas;
		this.qtdRespostas = qtdRespostas;
		this.tipoRespostas = tipoRespostas;
		this.posIniOpcaoCurso = posIniOpcaoCurso;
		this.tamOpcaoCurso = tamOpcaoCurso;
		this.posIniEtapa = posIniEtapa;
		this.tamEtapa = tamEtapa;
		this.posIniIdentificador = posIniIdentificador;
		this.tamIdentificador = tamIdentificador;
		this.avaliacaoGabaritos = avaliacaoGabaritos;
	}

	/**
	 * Each override repeats the column definition already declared on AvaliacaoConcursoId, so the
	 * two must be changed together. CHAVE is a 10-digit integer; CONCURSO and AVALIACAO are
	 * strings of at most 20 characters.
	 */
	@EmbeddedId
	@AttributeOverrides({ 
		@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)),
		@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
		@AttributeOverride(name = "avaliacao", column = @Column(name = "AVALIACAO", nullable = false, length = 20)) })
	public AvaliacaoConcursoId getId() {
		return this.id;
	}

	public void setId(AvaliacaoConcursoId id) {
		this.id = id;
	}

	@Column(name = "POSICAO", precision = 3, scale = 0)
	public Short getPosicao() {
		return this.posicao;
	}

	public void setPosicao(Short posicao) {
		this.posicao = posicao;
	}

	@Column(name = "MAXOPCOES", precision = 3, scale = 0)
	public Short getMaxopcoes() {
		return this.maxopcoes;
	}

	public void setMaxopcoes(Short maxopcoes) {
		this.maxopcoes = maxopcoes;
	}

	/**
	 * NOT NULL matches the primitive type. A null stored in this column could not be placed in the
	 * char, so loading such a row would fail.
	 */
	@Column(name = "MULTIPLAESCOLHA", nullable = false, length = 1)
	public char getMultiplaescolha() {
		return this.multiplaescolha;
	}

	public void setMultiplaescolha(char multiplaescolha) {
		this.multiplaescolha = multiplaescolha;
	}

	@Column(name = "CARACTERFALTA", length = 1)
	public Character getCaracterfalta() {
		return this.caracterfalta;
	}

	public void setCaracterfalta(Character caracterfalta) {
		this.caracterfalta = caracterfalta;
	}

	/**
	 * Precision 3 declares room for values up to 999, well below what Short can hold.
	 */
	@Column(name = "PosIni_Candidato", precision = 3, scale = 0)
	public Short getPosIniCandidato() {
		return this.posIniCandidato;
	}

	public void setPosIniCandidato(Short posIniCandidato) {
		this.posIniCandidato = posIniCandidato;
	}

	@Column(name = "ETAPA", length = 20)
	public String getEtapa() {
		return this.etapa;
	}

	public void setEtapa(String etapa) {
		this.etapa = etapa;
	}

	@Column(name = "VrPorQuestao", length = 1)
	public Character getVrPorQuestao() {
		return this.vrPorQuestao;
	}

	public void setVrPorQuestao(Character vrPorQuestao) {
		this.vrPorQuestao = vrPorQuestao;
	}

	/**
	 * This and the following Integer columns are all declared with precision 5, scale 0, so the
	 * declared column holds at most 99999 even though Integer allows more.
	 */
	@Column(name = "PosIni_Gabarito", precision = 5, scale = 0)
	public Integer getPosIniGabarito() {
		return this.posIniGabarito;
	}

	public void setPosIniGabarito(Integer posIniGabarito) {
		this.posIniGabarito = posIniGabarito;
	}

	@Column(name = "Tam_Gabarito", precision = 5, scale = 0)
	public Integer getTamGabarito() {
		return this.tamGabarito;
	}

	public void setTamGabarito(Integer tamGabarito) {
		this.tamGabarito = tamGabarito;
	}

	@Column(name = "PosIni_Respostas", precision = 5, scale = 0)
	public Integer getPosIniRespostas() {
		return this.posIniRespostas;
	}

	public void setPosIniRespostas(Integer posIniRespostas) {
		this.posIniRespostas = posIniRespostas;
	}

	@Column(name = "Tam_Respostas", precision = 5, scale = 0)
	public Integer getTamRespostas() {
		return this.tamRespostas;
	}

	public void setTamRespostas(Integer tamRespostas) {
		this.tamRespostas = tamRespostas;
	}

	@Column(name = "Qtd_Respostas", precision = 5, scale = 0)
	public Integer getQtdRespostas() {
		return this.qtdRespostas;
	}

	public void setQtdRespostas(Integer qtdRespostas) {
		this.qtdRespostas = qtdRespostas;
	}

	@Column(name = "Tipo_Respostas", length = 1)
	public Character getTipoRespostas() {
		return this.tipoRespostas;
	}

	public void setTipoRespostas(Character tipoRespostas) {
		this.tipoRespostas = tipoRespostas;
	}

	@Column(name = "PosIni_OpcaoCurso", precision = 5, scale = 0)
	public Integer getPosIniOpcaoCurso() {
		return this.posIniOpcaoCurso;
	}

	public void setPosIniOpcaoCurso(Integer posIniOpcaoCurso) {
		this.posIniOpcaoCurso = posIniOpcaoCurso;
	}

	@Column(name = "Tam_OpcaoCurso", precision = 5, scale = 0)
	public Integer getTamOpcaoCurso() {
		return this.tamOpcaoCurso;
	}

	public void setTamOpcaoCurso(Integer tamOpcaoCurso) {
		this.tamOpcaoCurso = tamOpcaoCurso;
	}

	@Column(name = "PosIni_Etapa", precision = 5, scale = 0)
	public Integer getPosIniEtapa() {
		return this.posIniEtapa;
	}

	public void setPosIniEtapa(Integer posIniEtapa) {
		this.posIniEtapa = posIniEtapa;
	}

	@Column(name = "Tam_Etapa", precision = 5, scale = 0)
	public Integer getTamEtapa() {
		return this.tamEtapa;
	}

	public void setTamEtapa(Integer tamEtapa) {
		this.tamEtapa = tamEtapa;
	}

	@Column(name = "PosIni_Identificador", precision = 5, scale = 0)
	public Integer getPosIniIdentificador() {
		return this.posIniIdentificador;
	}

	public void setPosIniIdentificador(Integer posIniIdentificador) {
		this.posIniIdentificador = posIniIdentificador;
	}

	@Column(name = "Tam_Identificador", precision = 5, scale = 0)
	public Integer getTamIdentificador() {
		return this.tamIdentificador;
	}

	public void setTamIdentificador(Integer tamIdentificador) {
		this.tamIdentificador = tamIdentificador;
	}

	/**
	 * Inverse side. mappedBy names AvaliacaoGabarito.avaliacaoConcurso, so adding to or removing
	 * from this set writes nothing by itself; the link is stored in the child's CHAVE, CONCURSO
	 * and AVALIACAO columns. Being LAZY, the set is loaded on first access, which needs the entity
	 * still attached to an open persistence context.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "avaliacaoConcurso")
	public Set<AvaliacaoGabarito> getAvaliacaoGabaritos() {
		return this.avaliacaoGabaritos;
	}

	/**
	 * The provider calls this when loading. A caller replacing the set changes only this in-memory
	 * view, because this side does not own the relationship.
	 */
	public void setAvaliacaoGabaritos(Set<AvaliacaoGabarito> avaliacaoGabaritos) {
		this.avaliacaoGabaritos = avaliacaoGabaritos;
	}

}
