/*
 * Maps a LY_RESPOSTA row to a JPA entity with a single database-generated key, chave_resp. Every
 * value is stored through Entidade's inherited get and put methods under a lowercase key matching
 * the property name. Required columns carry both nullable = false and @NotNull, so a missing value
 * is caught by Bean Validation as well as by the mapping. The AVA_ columns and resposta_subjetiva
 * are optional. getPK returns the key value itself instead of building a separate id object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Ly_resposta entidade
 *
 */
@Entity
@Table(name = "LY_RESPOSTA")
public class Ly_resposta extends Entidade implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CHAVE_RESP", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getChave_resp() {
		return super.getLong("chave_resp");
	}

	public void setChave_resp(Long chave_resp) {
		super.put("chave_resp", chave_resp);
	}

	@Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_questionario() {
		return super.getString("tipo_questionario");
	}

	public void setTipo_questionario(String tipo_questionario) {
		super.put("tipo_questionario", tipo_questionario);
	}

	@Column(name = "QUESTIONARIO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getQuestionario() {
		return super.getString("questionario");
	}

	public void setQuestionario(String questionario) {
		super.put("questionario", questionario);
	}

	/**
	 * Required, with up to ten integer digits, so values up to 9999999999 are accepted.
	 */
	@Column(name = "QUESTAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getQuestao() {
		return super.getLong("questao");
	}

	public void setQuestao(Long questao) {
		super.put("questao", questao);
	}

	@Column(name = "TIPO_OBJETO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_objeto() {
		return super.getString("tipo_objeto");
	}
	
	public void setTipo_objeto(String tipo_objeto) {
		super.put("tipo_objeto", tipo_objeto);
	}

	/**
	 * Required like tipo_objeto above it, but it allows 80 characters where the other required
	 * text columns of this entity allow 20.
	 */
	@Column(name = "CODIGO", nullable = false, length = 80)
	@NotNull
	@Size(max = 80, message = "deve ter no máximo {max} caracteres")
	public String getCodigo() {
		return super.getString("codigo");
	}

	public void setCodigo(String codigo) {
		super.put("codigo", codigo);
	}

	@Column(name = "APLICACAO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAplicacao() {
		return super.getString("aplicacao");
	}

	public void setAplicacao(String aplicacao) {
		super.put("aplicacao", aplicacao);
	}

	/**
	 * Fifteen integer digits (up to 999999999999999) still fit in a Long, whose maximum has 19
	 * digits.
	 */
	@Column(name = "RESPOSTA", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getResposta() {
		return super.getLong("resposta");
	}

	public void setResposta(Long resposta) {
		super.put("resposta", resposta);
	}

	/**
	 * Optional, as are the four AVA_CODIGO columns below it; each is nullable and limited only by
	 * length, 20 here and 80 for the codes.
	 */
	@Column(name = "AVA_TIPO_OBJETO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAva_tipo_objeto() {
		return super.getString("ava_tipo_objeto");
	}

	public void setAva_tipo_objeto(String ava_tipo_objeto) {
		super.put("ava_tipo_objeto", ava_tipo_objeto);
	}

	@Column(name = "AVA_CODIGO", length = 80)
	@Size(max = 80, message = "deve ter no máximo {max} caracteres")
	public String getAva_codigo() {
		return super.getString("ava_codigo");
	}

	public void setAva_codigo(String ava_codigo) {
		super.put("ava_codigo", ava_codigo);
	}
	
	@Column(name = "AVA_CODIGO1", length = 80)
	@Size(max = 80, message = "deve ter no máximo {max} caracteres")
	public String getAva_codigo1() {
		return super.getString("ava_codigo1");
	}

	public void setAva_codigo1(String ava_codigo1) {
		super.put("ava_codigo1", ava_codigo1);
	}
	
	@Column(name = "AVA_CODIGO2", length = 80)
	@Size(max = 80, message = "deve ter no máximo {max} caracteres")
	public String getAva_codigo2() {
		return super.getString("ava_codigo2");
	}

	public void setAva_codigo2(String ava_codigo2) {
		super.put("ava_codigo2", ava_codigo2);
	}

	@Column(name = "AVA_CODIGO3", length = 80)
	@Size(max = 80, message = "deve ter no máximo {max} caracteres")
	public String getAva_codigo3() {
		return super.getString("ava_codigo3");
	}

	public void setAva_codigo3(String ava_codigo3) {
		super.put("ava_codigo3", ava_codigo3);
	}
	
	@Column(name = "AVA_CODIGO4", length = 80)
	@Size(max = 80, message = "deve ter no máximo {max} caracteres")
	public String getAva_codigo4() {
		return super.getString("ava_codigo4");
	}

	public void setAva_codigo4(String ava_codigo4) {
		super.put("ava_codigo4", ava_codigo4);
	}

	/**
	 * Required date read through getDate. In JPA, the length attribute applies only to string
	 * columns, so only the nullability rules act on this one.
	 */
	@Column(name = "DATA", nullable = false, length = 23)
	@NotNull
	public Date getData() {
		return super.getDate("data");
	}

	public void setData(Date data) {
		super.put("data", data);
	}

	/**
	 * Optional text of up to 2000 characters stored beside the required numeric resposta, so a row
	 * can carry the number alone.
	 */
	@Column(name = "RESPOSTA_SUBJETIVA", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getResposta_subjetiva() {
		return super.getString("resposta_subjetiva");
	}

	public void setResposta_subjetiva(String resposta_subjetiva) {
		super.put("resposta_subjetiva", resposta_subjetiva);
	}

	/**
	 * Returns whatever getChave_resp holds, which is not yet a database-assigned value before the
	 * first insert.
	 */
	@Transient
	public Serializable getPK() {
		return this.getChave_resp();
	}
}
