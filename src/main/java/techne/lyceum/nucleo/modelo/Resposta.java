/*
 * Maps one answer row of LY_RESPOSTA. Each row holds the numeric answer and optional free text
 * that a respondent, identified by tipoObjeto and codigo, gave to one question of one
 * questionnaire application. It also holds an optional evaluator and four extra evaluated codes.
 * The row joins to AplicQuestionario, Questao and Avaliador, and is the inverse side of the
 * ConceitoResposta rows that point at it. TIPO_QUESTIONARIO and QUESTIONARIO are shared by two
 * joins; aplicQuestionario writes them, and QUESTAO is written through a derived property. Both
 * associations must therefore agree before a flush.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

/**
 * Resposta entity.
 * 
 */
@Entity
@Table(name = "LY_RESPOSTA", uniqueConstraints = @UniqueConstraint(columnNames = {
		"CHAVE_RESP", "TIPO_QUESTIONARIO", "QUESTIONARIO", "QUESTAO",
		"TIPO_OBJETO", "CODIGO", "APLICACAO", "RESPOSTA" }))
public class Resposta implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	// Assigned by the caller: no generator is declared, so it must be set before persisting.
	private long chaveResp;
	private AplicQuestionario aplicQuestionario;
	private Questao questao;
	private Avaliador avaliador;
	private String tipoObjeto;
	private String codigo;
	private long resposta;
	private String avaCodigo1;
	private String avaCodigo2;
	private String avaCodigo3;
	private String avaCodigo4;
	private Date data;
	private String respostaSubjetiva;
	// Starts as an empty set, so the collection can be read or added to on a new instance.
	private Set<ConceitoResposta> conceitoRespostas = new HashSet<ConceitoResposta>(
			0);

	// Constructors

	/** default constructor */
	public Resposta() {
	}

	/** minimal constructor */
	public Resposta(long chaveResp, AplicQuestionario aplicQuestionario,
			Questao questao, String tipoObjeto, String codigo, long resposta,
			Date data) {
		// Leaves avaliador, the four avaCodigo fields and respostaSubjetiva null, and keeps the
		// default empty conceitoRespostas set.
		this.chaveResp = chaveResp;
		this.aplicQuestionario = aplicQuestionario;
		this.questao = questao;
		this.tipoObjeto = tipoObjeto;
		this.codigo = codigo;
		this.resposta = resposta;
		this.data = data;
	}

	/** full constructor */
	public Resposta(long chaveResp, AplicQuestionario aplicQuestionario,
			Questao questao, Avaliador avaliador, String tipoObjeto,
			String codigo, long resposta, String avaCodigo1, String avaCodigo2,
			String avaCodigo3, String avaCodigo4, Date data,
			String respostaSubjetiva, Set<ConceitoResposta> conceitoRespostas) {
		this.chaveResp = chaveResp;
		this.aplicQuestionario = aplicQuestionario;
		this.questao = questao;
		this.avaliador = avaliador;
		this.tipoObjeto = tipoObjeto;
		this.codigo = codigo;
		this.resposta = resposta;
		this.avaCodigo1 = avaCodigo1;
		this.avaCodigo2 = avaCodigo2;
		this.avaCodigo3 = avaCodigo3;
		this.avaCodigo4 = avaCodigo4;
		this.data = data;
		this.respostaSubjetiva = respostaSubjetiva;
		// Replaces the default set with the caller's, which may be null.
		this.conceitoRespostas = conceitoRespostas;
	}

	// Property accessors
	@Id
	@Column(name = "CHAVE_RESP", unique = true, nullable = false, precision = 10, scale = 0)
	public long getChaveResp() {
		return this.chaveResp;
	}

	public void setChaveResp(long chaveResp) {
		this.chaveResp = chaveResp;
	}

	// This join is the writable owner of TIPO_QUESTIONARIO, QUESTIONARIO and APLICACAO.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "TIPO_QUESTIONARIO", referencedColumnName = "TIPO_QUESTIONARIO", nullable = false),
			@JoinColumn(name = "QUESTIONARIO", referencedColumnName = "QUESTIONARIO", nullable = false),
			@JoinColumn(name = "APLICACAO", referencedColumnName = "APLICACAO", nullable = false) })
	public AplicQuestionario getAplicQuestionario() {
		return this.aplicQuestionario;
	}

	public void setAplicQuestionario(AplicQuestionario aplicQuestionario) {
		this.aplicQuestionario = aplicQuestionario;
	}

	// All three join columns are read-only here. TIPO_QUESTIONARIO and QUESTIONARIO are shared
	// with aplicQuestionario, and only one mapping may write a column. questao should therefore
	// belong to the same questionnaire as aplicQuestionario. QUESTAO is written by
	// getCodigoQuestao below.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "TIPO_QUESTIONARIO", referencedColumnName = "TIPO_QUESTIONARIO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "QUESTIONARIO", referencedColumnName = "QUESTIONARIO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "QUESTAO", referencedColumnName = "QUESTAO", nullable = false, insertable = false, updatable = false) })
	public Questao getQuestao() {
		return this.questao;
	}

	public void setQuestao(Questao questao) {
		this.questao = questao;
	}

	// QUESTAO is written here, from the question set above, because a join may not mix writable and
	// read-only columns.
	@Column(name = "QUESTAO", nullable = false, precision = 10, scale = 0)
	public Long getCodigoQuestao() {
		// The value comes from the question's composite id. It is null when no question is set,
		// even though QUESTAO is declared not-null, so questao must be assigned before the row is
		// inserted or updated.
		return this.questao == null ? null : this.questao.getId().getQuestao();
	}

	// Ignores its argument, because the column is always derived from questao. Values handed in
	// when a row is loaded from the database have no effect.
	public void setCodigoQuestao(Long codigoQuestao) {
	}

	// Both columns are nullable, so an answer may have no evaluator. When one is set, the columns
	// take the Avaliador's TIPO_OBJETO and CODIGO.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "AVA_TIPO_OBJETO", referencedColumnName = "TIPO_OBJETO"),
			@JoinColumn(name = "AVA_CODIGO", referencedColumnName = "CODIGO") })
	public Avaliador getAvaliador() {
		return this.avaliador;
	}

	public void setAvaliador(Avaliador avaliador) {
		this.avaliador = avaliador;
	}

	@Column(name = "TIPO_OBJETO", nullable = false, length = 20)
	public String getTipoObjeto() {
		return this.tipoObjeto;
	}

	public void setTipoObjeto(String tipoObjeto) {
		this.tipoObjeto = tipoObjeto;
	}

	@Column(name = "CODIGO", nullable = false, length = 80)
	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	// The answer is stored as a whole number of up to 15 digits. It is also one of the columns in
	// the table's unique constraint.
	@Column(name = "RESPOSTA", nullable = false, precision = 15, scale = 0)
	public long getResposta() {
		return this.resposta;
	}

	public void setResposta(long resposta) {
		this.resposta = resposta;
	}

	@Column(name = "AVA_CODIGO1", length = 80)
	public String getAvaCodigo1() {
		return this.avaCodigo1;
	}

	public void setAvaCodigo1(String avaCodigo1) {
		this.avaCodigo1 = avaCodigo1;
	}

	@Column(name = "AVA_CODIGO2", length = 80)
	public String getAvaCodigo2() {
		return this.avaCodigo2;
	}

	public void setAvaCodigo2(String avaCodigo2) {
		this.avaCodigo2 = avaCodigo2;
	}

	@Column(name = "AVA_CODIGO3", length = 80)
	public String getAvaCodigo3() {
		return this.avaCodigo3;
	}

	public void setAvaCodigo3(String avaCodigo3) {
		this.avaCodigo3 = avaCodigo3;
	}

	@Column(name = "AVA_CODIGO4", length = 80)
	public String getAvaCodigo4() {
		return this.avaCodigo4;
	}

	public void setAvaCodigo4(String avaCodigo4) {
		this.avaCodigo4 = avaCodigo4;
	}

	// TIMESTAMP keeps both the date and the time of day.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "RESPOSTA_SUBJETIVA", length = 2000)
	public String getRespostaSubjetiva() {
		return this.respostaSubjetiva;
	}

	public void setRespostaSubjetiva(String respostaSubjetiva) {
		this.respostaSubjetiva = respostaSubjetiva;
	}

	// Inverse side owned by ConceitoResposta.resposta. Adding to this set alone writes nothing;
	// each child's own reference must be set.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "resposta")
	public Set<ConceitoResposta> getConceitoRespostas() {
		return this.conceitoRespostas;
	}

	public void setConceitoRespostas(Set<ConceitoResposta> conceitoRespostas) {
		this.conceitoRespostas = conceitoRespostas;
	}

}
