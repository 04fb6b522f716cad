/*
 * Embeddable composite key that names a stored answer row by sixteen values: numeric key,
 * questionnaire type and id, question, object type and code, application, answer number, six
 * evaluation columns, date and free-text answer. All sixteen take part in equals and hashCode,
 * including the nullable ones, so two keys match only when every value matches and a null matches
 * only another null. The column mappings sit on the getters, and the setters let the persistence
 * provider fill an instance made by the no-arg constructor.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class RespostaBackupId implements Serializable {

	/**
	 * Fixed at 1, so serialized keys stay readable after a recompile only while the field set
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private long chaveResp;
	private String tipoQuestionario;
	private String questionario;
	private long questao;
	private String tipoObjeto;
	private String codigo;
	private String aplicacao;
	private long resposta;
	private String avaTipoObjeto;
	private String avaCodigo;
	private String avaCodigo1;
	private String avaCodigo2;
	private String avaCodigo3;
	private String avaCodigo4;
	private Date data;
	private String respostaSubjetiva;

	/**
	 * Needed by JPA, which creates the key empty and then fills it through the setters.
	 */
	public RespostaBackupId() {
	}

	/**
	 * Sets only the columns mapped as NOT NULL; the six evaluation fields and respostaSubjetiva
	 * stay null. Since those still count in equals and hashCode, a key built here equals only keys
	 * that also hold null in all seven.
	 */
	public RespostaBackupId(long chaveResp, String tipoQuestionario, String questionario, long questao,
			String tipoObjeto, String codigo, String aplicacao, long resposta, Date data) {
		this.chaveResp = chaveResp;
		this.tipoQuestionario = tipoQuestionario;
		this.questionario = questionario;
		this.questao = questao;
		this.tipoObjeto = tipoObjeto;
		this.codigo = codigo;
		this.aplicacao = aplicacao;
		this.resposta = resposta;
		this.data = data;
	}

	/**
	 * Sets every field, so it can build the exact key of a row whose optional columns hold values.
	 */
	public RespostaBackupId(long chaveResp, String tipoQuestionario, String questionario, long questao,
			String tipoObjeto, String codigo, String aplicacao, long resposta, String avaTipoObjeto, String avaCodigo,
			String avaCodigo1, String avaCodigo2, String avaCodigo3, String avaCodigo4, Date data,
			String respostaSubjetiva) {
		this.chaveResp = chaveResp;
		this.tipoQuestionario = tipoQuestionario;
		this.questionario = questionario;
		this.questao = questao;
		this.tipoObjeto = tipoObjeto;
		this.codigo = codigo;
		this.aplicacao = aplicacao;
		this.resposta = resposta;
		this.avaTipoObjeto = avaTipoObjeto;
		this.avaCodigo = avaCodigo;
		this.avaCodigo1 = avaCodigo1;
		this.avaCodigo2 = avaCodigo2;
		this.avaCodigo3 = avaCodigo3;
		this.avaCodigo4 = avaCodigo4;
		this.data = data;
		this.respostaSubjetiva = respostaSubjetiva;
	}

	/**
	 * Precision 10 with scale 0 maps a whole number of up to 10 digits into the long.
	 */
	@Column(name = "CHAVE_RESP", nullable = false, precision = 10, scale = 0)
	public long getChaveResp() {
		return this.chaveResp;
	}

	public void setChaveResp(long chaveResp) {
		this.chaveResp = chaveResp;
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
	 * Allows up to 15 digits, more than an int can hold, hence the long.
	 */
	@Column(name = "RESPOSTA", nullable = false, precision = 15, scale = 0)
	public long getResposta() {
		return this.resposta;
	}

	public void setResposta(long resposta) {
		this.resposta = resposta;
	}

	/**
	 * The AVA_* columns have no nullable = false, so they may be null in a stored row and equals
	 * treats null as equal only to null.
	 */
	@Column(name = "AVA_TIPO_OBJETO", length = 20)
	public String getAvaTipoObjeto() {
		return this.avaTipoObjeto;
	}

	public void setAvaTipoObjeto(String avaTipoObjeto) {
		this.avaTipoObjeto = avaTipoObjeto;
	}

	@Column(name = "AVA_CODIGO", length = 80)
	public String getAvaCodigo() {
		return this.avaCodigo;
	}

	public void setAvaCodigo(String avaCodigo) {
		this.avaCodigo = avaCodigo;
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

	/**
	 * Date.equals compares the exact millisecond value. A date read back with less precision than
	 * it was written with gives a key that no longer equals the original.
	 */
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * Up to 2000 characters of text, still compared in full by equals and hashed by hashCode.
	 */
	@Column(name = "RESPOSTA_SUBJETIVA", length = 2000)
	public String getRespostaSubjetiva() {
		return this.respostaSubjetiva;
	}

	public void setRespostaSubjetiva(String respostaSubjetiva) {
		this.respostaSubjetiva = respostaSubjetiva;
	}

	/**
	 * Compares through the getters, field by field, in the same order hashCode uses. The
	 * instanceof test also returns false for null, so the explicit null check only makes that case
	 * plain.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof RespostaBackupId))
			return false;
		RespostaBackupId castOther = (RespostaBackupId) other;

		// The long fields are compared with ==. Each object field counts as equal when both
		// references are the same, which covers both null, or both are non-null and equals agrees.
		// The chain stops at the first field that differs.
		return (this.getChaveResp() == castOther.getChaveResp())
				&& ((this.getTipoQuestionario() == castOther.getTipoQuestionario())
						|| (this.getTipoQuestionario() != null && castOther.getTipoQuestionario() != null
								&& this.getTipoQuestionario().equals(castOther.getTipoQuestionario())))
				&& ((this.getQuestionario() == castOther.getQuestionario()) || (this.getQuestionario() != null
						&& castOther.getQuestionario() != null
						&& this.getQuestionario().equals(castOther.getQuestionario())))
				&& (this.getQuestao() == castOther.getQuestao())
				&& ((this.getTipoObjeto() == castOther.getTipoObjeto())
						|| (this.getTipoObjeto() != null && castOther.getTipoObjeto() != null
								&& this.getTipoObjeto().equals(castOther.getTipoObjeto())))
				&& ((this.getCodigo() == castOther.getCodigo()) || (this.getCodigo() != null
						&& castOther.getCodigo() != null && this.getCodigo().equals(castOther.getCodigo())))
				&& ((this.getAplicacao() == castOther.getAplicacao()) || (this.getAplicacao() != null
						&& castOther.getAplicacao() != null && this.getAplicacao().equals(castOther.getAplicacao())))
				&& (this.getResposta() == castOther.getResposta())
				&& ((this.getAvaTipoObjeto() == castOther.getAvaTipoObjeto())
						|| (this.getAvaTipoObjeto() != null && castOther.getAvaTipoObjeto() != null
								&& this.getAvaTipoObjeto().equals(castOther.getAvaTipoObjeto())))
				&& ((this.getAvaCodigo() == castOther.getAvaCodigo()) || (this.getAvaCodigo() != null
						&& castOther.getAvaCodigo() != null && this.getAvaCodigo().equals(castOther.getAvaCodigo())))
				&& ((this.getAvaCodigo1() == castOther.getAvaCodigo1()) || (this.getAvaCodigo1() != null
						&& castOther.getAvaCodigo1() != null && this.getAvaCodigo1().equals(castOther.getAvaCodigo1())))
				&& ((this.getAvaCodigo2() == castOther.getAvaCodigo2()) || (this.getAvaCodigo2() != null
						&& castOther.getAvaCodigo2() != null && this.getAvaCodigo2().equals(castOther.getAvaCodigo2())))
				&& ((this.getAvaCodigo3() == castOther.getAvaCodigo3()) || (this.getAvaCodigo3() != null
						&& castOther.getAvaCodigo3() != null && this.getAvaCodigo3().equals(castOther.getAvaCodigo3())))
				&& ((this.getAvaCodigo4() == castOther.getAvaCodigo4()) || (this.getAvaCodigo4() != null
						&& castOther.getAvaCodigo4() != null && this.getAvaCodigo4().equals(castOther.getAvaCodigo4())))
				&& ((this.getData() == castOther.getData()) || (this.getData() != null && castOther.getData() != null
						&& this.getData().equals(castOther.getData())))
				&& ((this.getRespostaSubjetiva() == castOther.getRespostaSubjetiva())
						|| (this.getRespostaSubjetiva() != null && castOther.getRespostaSubjetiva() != null
								&& this.getRespostaSubjetiva().equals(castOther.getRespostaSubjetiva())));
	}

	/**
	 * Seeds with 17, then multiplies by 37 and adds each field's hash, with 0 for a null. Int
	 * overflow wraps silently. Equal keys always get equal hashes because the same sixteen values
	 * feed both methods.
	 */
	public int hashCode() {
		int result = 17;

		// Casting the long keeps only its low 32 bits. For example, chaveResp 4294967297
		// contributes 1, the same as chaveResp 1; equals still tells them apart. After this step,
		// result is 37*17 + chaveResp, so 634 for chaveResp 5.
		result = 37 * result + (int) this.getChaveResp();
		result = 37 * result + (getTipoQuestionario() == null ? 0 : this.getTipoQuestionario().hashCode());
		result = 37 * result + (getQuestionario() == null ? 0 : this.getQuestionario().hashCode());
		result = 37 * result + (int) this.getQuestao();
		result = 37 * result + (getTipoObjeto() == null ? 0 : this.getTipoObjeto().hashCode());
		result = 37 * result + (getCodigo() == null ? 0 : this.getCodigo().hashCode());
		result = 37 * result + (getAplicacao() == null ? 0 : this.getAplicacao().hashCode());
		result = 37 * result + (int) this.getResposta();
		result = 37 * result + (getAvaTipoObjeto() == null ? 0 : this.getAvaTipoObjeto().hashCode());
		result = 37 * result + (getAvaCodigo() == null ? 0 : this.getAvaCodigo().hashCode());
		result = 37 * result + (getAvaCodigo1() == null ? 0 : this.getAvaCodigo1().hashCode());
		result = 37 * result + (getAvaCodigo2() == null ? 0 : this.getAvaCodigo2().hashCode());
		result = 37 * result + (getAvaCodigo3() == null ? 0 : this.getAvaCodigo3().hashCode());
		result = 37 * result + (getAvaCodigo4() == null ? 0 : this.getAvaCodigo4().hashCode());
		// Date.hashCode is derived from the millisecond value, which keeps it consistent with the
		// Date.equals used above.
		result = 37 * result + (getData() == null ? 0 : this.getData().hashCode());
		result = 37 * result + (getRespostaSubjetiva() == null ? 0 : this.getRespostaSubjetiva().hashCode());
		return result;
	}

}
