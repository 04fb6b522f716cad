/*
 * Maps one row of LY_CONCEITO_RESPOSTA as a JPA entity with property access through the annotated
 * getters. Its composite key ConceitoRespostaId holds CHAVE_RESP, TIPO and CONCEITO. The same
 * columns feed two read-only many-to-one links: CHAVE_RESP to a Resposta, and the TIPO and
 * CONCEITO pair to a ConceitosQuest. The remaining columns store questionnaire, question, object
 * and application identifiers, a numeric RESPOSTA value and up to four extra codes.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Representa a tabela LY_CONCEITO_RESPOSTA que é usada para armazenar os conceitos resposta distribuídos pelo avaliador 
 * para uma questão do tipo conceito contida em um objeto de um grid.
 * 
 */
@Entity
@Table(name = "LY_CONCEITO_RESPOSTA")
public class ConceitoResposta implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConceitoRespostaId id;
	private ConceitosQuest conceitosQuest;
	private Resposta resposta;
	private String tipoQuestionario;
	private String questionario;
	private long questao;
	private String tipoObjeto;
	private String codigo;
	private String aplicacao;
	private long resposta_1;
	private String codigo1;
	private String codigo2;
	private String codigo3;
	private String codigo4;

	public ConceitoResposta() {
	}

	/**
	 * Leaves codigo1 to codigo4 null, which their nullable columns allow. Every other mapped
	 * column of this entity is declared not null.
	 */
	public ConceitoResposta(ConceitoRespostaId id, ConceitosQuest conceitosQuest, Resposta resposta,
			String tipoQuestionario, String questionario, long questao, String tipoObjeto, String codigo,
			String aplicacao, long resposta_1) {
		this.id = id;
		this.conceitosQuest = conceitosQuest;
		this.resposta = resposta;
		this.tipoQuestionario = tipoQuestionario;
		this.questionario = questionario;
		this.questao = questao;
		this.tipoObjeto = tipoObjeto;
		this.codigo = codigo;
		this.aplicacao = aplicacao;
		this.resposta_1 = resposta_1;
	}

	public ConceitoResposta(ConceitoRespostaId id, ConceitosQuest conceitosQuest, Resposta resposta,
			String tipoQuestionario, String questionario, long questao, String tipoObjeto, String codigo,
			String aplicacao, long resposta_1, String codigo1, String codigo2, String codigo3, String codigo4) {
		this.id = id;
		this.conceitosQuest = conceitosQuest;
		this.resposta = resposta;
		this.tipoQuestionario = tipoQuestionario;
		this.questionario = questionario;
		this.questao = questao;
		this.tipoObjeto = tipoObjeto;
		this.codigo = codigo;
		this.aplicacao = aplicacao;
		this.resposta_1 = resposta_1;
		this.codigo1 = codigo1;
		this.codigo2 = codigo2;
		this.codigo3 = codigo3;
		this.codigo4 = codigo4;
	}

	/**
	 * All three key columns are required. CHAVE_RESP holds up to 10 digits, CONCEITO up to 3
	 * (stored in a short), and TIPO up to 20 characters.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "chaveResp", column = @Column(name = "CHAVE_RESP", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "tipo", column = @Column(name = "TIPO", nullable = false, length = 20)),
			@AttributeOverride(name = "conceito", column = @Column(name = "CONCEITO", nullable = false, precision = 3, scale = 0)) })
	public ConceitoRespostaId getId() {
		return this.id;
	}

	public void setId(ConceitoRespostaId id) {
		this.id = id;
	}

	/**
	 * Joins on two columns at once: TIPO is matched to ConceitosQuest's TIPO and CONCEITO to its
	 * CONCEITO. Both are read-only on this side, so their values come from the id, and pointing
	 * this reference at another ConceitosQuest does not change the stored row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "TIPO", referencedColumnName = "TIPO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CONCEITO", referencedColumnName = "CONCEITO", nullable = false, insertable = false, updatable = false) })
	public ConceitosQuest getConceitosQuest() {
		return this.conceitosQuest;
	}

	public void setConceitosQuest(ConceitosQuest conceitosQuest) {
		this.conceitosQuest = conceitosQuest;
	}

	/**
	 * CHAVE_RESP is shared with the id and read-only here, so the Resposta a row belongs to is
	 * fixed by id.chaveResp. Because the association is LAZY, the provider may defer loading it
	 * until it is first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CHAVE_RESP", nullable = false, insertable = false, updatable = false)
	public Resposta getResposta() {
		return this.resposta;
	}

	public void setResposta(Resposta resposta) {
		this.resposta = resposta;
	}

	@Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)
	public String getTipoQuestionario() {
		return this.tipoQuestionario;
	}

	public void setTipoQuestionario(String tipoQuestionario) {
		this.tipoQuestionario = tipoQuestionario;
	}

	@Column(name = "QUESTIONARIO", nullable = false, length = 20)
	public String getQuestionario() {
		return this.questionario;
	}

	public void setQuestionario(String questionario) {
		this.questionario = questionario;
	}

	/**
	 * A required number of up to 10 digits kept in a primitive long, so an instance whose value
	 * was never set reads as 0 rather than null.
	 */
	@Column(name = "QUESTAO", nullable = false, precision = 10, scale = 0)
	public long getQuestao() {
		return this.questao;
	}

	public void setQuestao(long questao) {
		this.questao = questao;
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

	@Column(name = "APLICACAO", nullable = false, length = 20)
	public String getAplicacao() {
		return this.aplicacao;
	}

	public void setAplicacao(String aplicacao) {
		this.aplicacao = aplicacao;
	}

	/**
	 * This maps the separate RESPOSTA column, not the Resposta association joined on CHAVE_RESP.
	 * It is a required number of up to 15 digits, which always fits in a long.
	 */
	@Column(name = "RESPOSTA", nullable = false, precision = 15, scale = 0)
	public long getResposta_1() {
		return this.resposta_1;
	}

	public void setResposta_1(long resposta_1) {
		this.resposta_1 = resposta_1;
	}

	/**
	 * This is the first of four optional codes of up to 80 characters each. Only the
	 * fourteen-argument constructor fills them.
	 */
	@Column(name = "CODIGO1", length = 80)
	public String getCodigo1() {
		return this.codigo1;
	}

	public void setCodigo1(String codigo1) {
		this.codigo1 = codigo1;
	}

	@Column(name = "CODIGO2", length = 80)
	public String getCodigo2() {
		return this.codigo2;
	}

	public void setCodigo2(String codigo2) {
		this.codigo2 = codigo2;
	}

	@Column(name = "CODIGO3", length = 80)
	public String getCodigo3() {
		return this.codigo3;
	}

	public void setCodigo3(String codigo3) {
		this.codigo3 = codigo3;
	}

	@Column(name = "CODIGO4", length = 80)
	public String getCodigo4() {
		return this.codigo4;
	}

	public void setCodigo4(String codigo4) {
		this.codigo4 = codigo4;
	}

}
