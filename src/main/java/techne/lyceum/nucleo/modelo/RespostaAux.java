/*
 * Maps LY_RESPOSTA_AUX, a flat answer record. It stores questionnaire type, questionnaire,
 * application and question as plain column values rather than associations. The evaluator and up
 * to five evaluated codes are kept as strings. No foreign keys are mapped from this side, so these
 * values are written exactly as given. It holds a lazily loaded inverse set of ConceitoRespostaAux
 * rows that refer back to it through their respostaAux property.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * RespostaAux entity.
 * 
 */
@Entity
@Table(name = "LY_RESPOSTA_AUX")
public class RespostaAux implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * Primary key with no generator, so the caller must assign it before persisting.
	 */
	private long chave;
	private String tipoQuestionario;
	private String questionario;
	private String aplicacao;
	/**
	 * A primitive long, so an unset question reads as 0 rather than null.
	 */
	private long questao;
	/**
	 * A plain string code, whereas Resposta joins to an Avaliador entity.
	 */
	private String avaliador;
	private Date data;
	private String respostaSubjetiva;
	private String tipoObjeto;
	private String avaliado;
	private String avaliado2;
	private String avaliado3;
	private String avaliado4;
	private String avaliado5;
	/**
	 * Empty by default, so code can read or fill the collection on a new instance.
	 */
	private Set<ConceitoRespostaAux> conceitoRespostaAuxes = new HashSet<ConceitoRespostaAux>(
			0);

	// Constructors

	/** default constructor */
	public RespostaAux() {
	}

	/** minimal constructor */
	public RespostaAux(long chave, String tipoQuestionario,
			String questionario, String aplicacao, long questao,
			String avaliador, Date data, String tipoObjeto) {
		// Fills exactly the not-null columns. respostaSubjetiva and the five avaliado fields stay
		// null, and the default empty set is kept.
		this.chave = chave;
		this.tipoQuestionario = tipoQuestionario;
		this.questionario = questionario;
		this.aplicacao = aplicacao;
		this.questao = questao;
		this.avaliador = avaliador;
		this.data = data;
		this.tipoObjeto = tipoObjeto;
	}

	/** full constructor */
	public RespostaAux(long chave, String tipoQuestionario,
			String questionario, String aplicacao, long questao,
			String avaliador, Date data, String respostaSubjetiva,
			String tipoObjeto, String avaliado, String avaliado2,
			String avaliado3, String avaliado4, String avaliado5,
			Set<ConceitoRespostaAux> conceitoRespostaAuxes) {
		this.chave = chave;
		this.tipoQuestionario = tipoQuestionario;
		this.questionario = questionario;
		this.aplicacao = aplicacao;
		this.questao = questao;
		this.avaliador = avaliador;
		this.data = data;
		this.respostaSubjetiva = respostaSubjetiva;
		this.tipoObjeto = tipoObjeto;
		this.avaliado = avaliado;
		this.avaliado2 = avaliado2;
		this.avaliado3 = avaliado3;
		this.avaliado4 = avaliado4;
		this.avaliado5 = avaliado5;
		// The caller's set replaces the default and may be null.
		this.conceitoRespostaAuxes = conceitoRespostaAuxes;
	}

	// Property accessors
	@Id
	@Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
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

	@Column(name = "QUESTAO", nullable = false, precision = 10, scale = 0)
	public long getQuestao() {
		return this.questao;
	}

	public void setQuestao(long questao) {
		this.questao = questao;
	}

	@Column(name = "AVALIADOR", nullable = false, length = 80)
	public String getAvaliador() {
		return this.avaliador;
	}

	public void setAvaliador(String avaliador) {
		this.avaliador = avaliador;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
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

	@Column(name = "TIPO_OBJETO", nullable = false, length = 20)
	public String getTipoObjeto() {
		return this.tipoObjeto;
	}

	public void setTipoObjeto(String tipoObjeto) {
		this.tipoObjeto = tipoObjeto;
	}

	/**
	 * avaliado through avaliado5 are all optional and take part in no join.
	 */
	@Column(name = "AVALIADO", length = 80)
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

	/**
	 * Inverse side: the foreign key is written from ConceitoRespostaAux.respostaAux, not by
	 * changing this set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "respostaAux")
	public Set<ConceitoRespostaAux> getConceitoRespostaAuxes() {
		return this.conceitoRespostaAuxes;
	}

	public void setConceitoRespostaAuxes(
			Set<ConceitoRespostaAux> conceitoRespostaAuxes) {
		this.conceitoRespostaAuxes = conceitoRespostaAuxes;
	}

}
