/*
 * Maps a row of LY_APLIC_QUESTIONARIO as a JPA entity keyed by three text columns. Every value is
 * kept in the inherited Entidade store under a lowercase key, read by typed getters and written by
 * put-based setters. The three @Id getters are matched by name against the properties of the
 * Ly_aplic_questionarioId class named in @IdClass. getPK packs their current values into a new
 * instance of that class.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(techne.lyceum.nucleo.tabela.Ly_aplic_questionarioId.class)
@Table(name = "LY_APLIC_QUESTIONARIO")
public class Ly_aplic_questionario extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_questionario() {
		return super.getString("tipo_questionario");
	}

	public void setTipo_questionario(String tipo_questionario) {
		super.put("tipo_questionario", tipo_questionario);
	}

	@Id
	@Column(name = "QUESTIONARIO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getQuestionario() {
		return super.getString("questionario");
	}

	public void setQuestionario(String questionario) {
		super.put("questionario", questionario);
	}

	@Id
	@Column(name = "APLICACAO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAplicacao() {
		return super.getString("aplicacao");
	}

	public void setAplicacao(String aplicacao) {
		super.put("aplicacao", aplicacao);
	}

	@Column(name = "TITULO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTitulo() {
		return super.getString("titulo");
	}

	public void setTitulo(String titulo) {
		super.put("titulo", titulo);
	}

	/**
	 * DT_INICIO and DT_FIM are both mandatory. This class does not compare them with each other.
	 */
	@Column(name = "DT_INICIO", nullable = false, length = 23)
	@NotNull
	public Date getDt_inicio() {
		return super.getDate("dt_inicio");
	}

	public void setDt_inicio(Date dt_inicio) {
		super.put("dt_inicio", dt_inicio);
	}

	@Column(name = "DT_FIM", nullable = false, length = 23)
	@NotNull
	public Date getDt_fim() {
		return super.getDate("dt_fim");
	}

	public void setDt_fim(Date dt_fim) {
		super.put("dt_fim", dt_fim);
	}

	/**
	 * ABERTO, ATIVO and IDENTIFICADO are mandatory one-character texts. Validation fails for null
	 * and for any longer value such as "AB", and their allowed values are not otherwise checked
	 * here.
	 */
	@Column(name = "ABERTO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAberto() {
		return super.getString("aberto");
	}

	public void setAberto(String aberto) {
		super.put("aberto", aberto);
	}

	@Column(name = "ATIVO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAtivo() {
		return super.getString("ativo");
	}

	public void setAtivo(String ativo) {
		super.put("ativo", ativo);
	}

	@Column(name = "IDENTIFICADO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getIdentificado() {
		return super.getString("identificado");
	}

	public void setIdentificado(String identificado) {
		super.put("identificado", identificado);
	}

	@Column(name = "FORMA_EXIBICAO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getForma_exibicao() {
		return super.getString("forma_exibicao");
	}

	public void setForma_exibicao(String forma_exibicao) {
		super.put("forma_exibicao", forma_exibicao);
	}

	/**
	 * SOCIO_ECONOMICO, RESPOSTA_OBRIGATORIA and EXIBE_PAG_RESUMO are optional one-character
	 * columns, so null passes validation for them, unlike the mandatory flags above.
	 */
	@Column(name = "SOCIO_ECONOMICO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getSocio_economico() {
		return super.getString("socio_economico");
	}

	public void setSocio_economico(String socio_economico) {
		super.put("socio_economico", socio_economico);
	}

	@Column(name = "RESPOSTA_OBRIGATORIA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getResposta_obrigatoria() {
		return super.getString("resposta_obrigatoria");
	}

	public void setResposta_obrigatoria(String resposta_obrigatoria) {
		super.put("resposta_obrigatoria", resposta_obrigatoria);
	}

	/**
	 * MSG_FINAL is optional text capped at 500 characters.
	 */
	@Column(name = "MSG_FINAL", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getMsg_final() {
		return super.getString("msg_final");
	}

	public void setMsg_final(String msg_final) {
		super.put("msg_final", msg_final);
	}

	@Column(name = "EXIBE_PAG_RESUMO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getExibe_pag_resumo() {
		return super.getString("exibe_pag_resumo");
	}

	public void setExibe_pag_resumo(String exibe_pag_resumo) {
		super.put("exibe_pag_resumo", exibe_pag_resumo);
	}

	@Transient
	public Serializable getPK() {
		Ly_aplic_questionarioId pk = new Ly_aplic_questionarioId();
		pk.setTipo_questionario(getTipo_questionario());
		pk.setQuestionario(getQuestionario());
		pk.setAplicacao(getAplicacao());
		return pk;
	}
}
