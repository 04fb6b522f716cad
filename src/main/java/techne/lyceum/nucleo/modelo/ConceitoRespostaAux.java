/*
 * Maps one row of LY_CONCEITO_RESPOSTA_AUX as a JPA entity whose getters carry the mapping. The
 * composite key ConceitoRespostaAuxId holds CHAVE, TIPO_QUESTAO and CONCEITO. Those columns also
 * drive two read-only links: CHAVE to a RespostaAux, and the TIPO_QUESTAO and CONCEITO pair to a
 * ConceitosQuest. The other columns store questionnaire, application and question identifiers, the
 * evaluator, the object type, one required evaluated code and four optional ones.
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
 * Representa a tabela LY_CONCEITO_RESPOSTA_AUX que é usada para armazenar os conceitos resposta distribuídos pelo avaliador
 * para uma questão do tipo conceito contida em um objeto de uma resposta auxiliar.
 * 
 */
@Entity
@Table(name = "LY_CONCEITO_RESPOSTA_AUX")
public class ConceitoRespostaAux implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConceitoRespostaAuxId id;
	private RespostaAux respostaAux;
	private ConceitosQuest conceitosQuest;
	private String tipoQuestionario;
	private String questionario;
	private String aplicacao;
	private long questao;
	private String avaliador;
	private String tipoObjeto;
	private String avaliado;
	private String avaliado2;
	private String avaliado3;
	private String avaliado4;
	private String avaliado5;

	public ConceitoRespostaAux() {
	}

	/**
	 * Leaves avaliado2 to avaliado5 null. Those four are the only nullable columns of this entity,
	 * so every other argument maps to a not-null column.
	 */
	public ConceitoRespostaAux(ConceitoRespostaAuxId id, RespostaAux respostaAux, ConceitosQuest conceitosQuest,
			String tipoQuestionario, String questionario, String aplicacao, long questao, String avaliador,
			String tipoObjeto, String avaliado) {
		this.id = id;
		this.respostaAux = respostaAux;
		this.conceitosQuest = conceitosQuest;
		this.tipoQuestionario = tipoQuestionario;
		this.questionario = questionario;
		this.aplicacao = aplicacao;
		this.questao = questao;
		this.avaliador = avaliador;
		this.tipoObjeto = tipoObjeto;
		this.avaliado = avaliado;
	}

	public ConceitoRespostaAux(ConceitoRespostaAuxId id, RespostaAux respostaAux, ConceitosQuest conceitosQuest,
			String tipoQuestionario, String questionario, String aplicacao, long questao, String avaliador,
			String tipoObjeto, String avaliado, String avaliado2, String avaliado3, String avaliado4, String avaliado5) {
		this.id = id;
		this.respostaAux = respostaAux;
		this.conceitosQuest = conceitosQuest;
		this.tipoQuestionario = tipoQuestionario;
		this.questionario = questionario;
		this.aplicacao = aplicacao;
		this.questao = questao;
		this.avaliador = avaliador;
		this.tipoObjeto = tipoObjeto;
		this.avaliado = avaliado;
		this.avaliado2 = avaliado2;
		this.avaliado3 = avaliado3;
		this.avaliado4 = avaliado4;
		this.avaliado5 = avaliado5;
	}

	/**
	 * All three key columns are required. CHAVE holds up to 10 digits, CONCEITO up to 3 (stored in
	 * a short), and TIPO_QUESTAO up to 20 characters.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "tipoQuestao", column = @Column(name = "TIPO_QUESTAO", nullable = false, length = 20)),
			@AttributeOverride(name = "conceito", column = @Column(name = "CONCEITO", nullable = false, precision = 3, scale = 0)) })
	public ConceitoRespostaAuxId getId() {
		return this.id;
	}

	public void setId(ConceitoRespostaAuxId id) {
		this.id = id;
	}

	/**
	 * CHAVE is shared with the id and is neither insertable nor updatable here, so the owning
	 * RespostaAux is fixed by id.chave. Replacing this reference alone does not re-point the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CHAVE", nullable = false, insertable = false, updatable = false)
	public RespostaAux getRespostaAux() {
		return this.respostaAux;
	}

	public void setRespostaAux(RespostaAux respostaAux) {
		this.respostaAux = respostaAux;
	}

	/**
	 * The local column TIPO_QUESTAO is matched to the column named TIPO in ConceitosQuest, and
	 * CONCEITO to CONCEITO. Both are read-only on this side, so the pair is written only through
	 * the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "TIPO_QUESTAO", referencedColumnName = "TIPO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CONCEITO", referencedColumnName = "CONCEITO", nullable = false, insertable = false, updatable = false) })
	public ConceitosQuest getConceitosQuest() {
		return this.conceitosQuest;
	}

	public void setConceitosQuest(ConceitosQuest conceitosQuest) {
		this.conceitosQuest = conceitosQuest;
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

	@Column(name = "APLICACAO", nullable = false, length = 20)
	public String getAplicacao() {
		return this.aplicacao;
	}

	public void setAplicacao(String aplicacao) {
		this.aplicacao = aplicacao;
	}

	/**
	 * A required number of up to 10 digits in a primitive long, so an unset value reads as 0
	 * rather than null.
	 */
	@Column(name = "QUESTAO", nullable = false, precision = 10, scale = 0)
	public long getQuestao() {
		return this.questao;
	}

	public void setQuestao(long questao) {
		this.questao = questao;
	}

	/**
	 * A required code of up to 80 characters, the same width as the evaluated codes below.
	 */
	@Column(name = "AVALIADOR", nullable = false, length = 80)
	public String getAvaliador() {
		return this.avaliador;
	}

	public void setAvaliador(String avaliador) {
		this.avaliador = avaliador;
	}

	@Column(name = "TIPO_OBJETO", nullable = false, length = 20)
	public String getTipoObjeto() {
		return this.tipoObjeto;
	}

	public void setTipoObjeto(String tipoObjeto) {
		this.tipoObjeto = tipoObjeto;
	}

	/**
	 * AVALIADO is required, unlike AVALIADO2 to AVALIADO5, which may be null.
	 */
	@Column(name = "AVALIADO", nullable = false, length = 80)
	public String getAvaliado() {
		return this.avaliado;
	}

	public void setAvaliado(String avaliado) {
		this.avaliado = avaliado;
	}

	@Column(name = "AVALIADO2", length = 80)
	public String getAvaliado2() {
		return this.avaliado2;
	}

	public void setAvaliado2(String avaliado2) {
		this.avaliado2 = avaliado2;
	}

	@Column(name = "AVALIADO3", length = 80)
	public String getAvaliado3() {
		return this.avaliado3;
	}

	public void setAvaliado3(String avaliado3) {
		this.avaliado3 = avaliado3;
	}

	@Column(name = "AVALIADO4", length = 80)
	public String getAvaliado4() {
		return this.avaliado4;
	}

	public void setAvaliado4(String avaliado4) {
		this.avaliado4 = avaliado4;
	}

	@Column(name = "AVALIADO5", length = 80)
	public String getAvaliado5() {
		return this.avaliado5;
	}

	public void setAvaliado5(String avaliado5) {
		this.avaliado5 = avaliado5;
	}

}
