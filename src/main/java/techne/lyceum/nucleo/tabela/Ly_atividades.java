/*
 * Maps LY_ATIVIDADES, where each row is one complementary activity identified by a caller-supplied
 * string code. The row records its activity type, description and workload, all required, plus an
 * optional course, person, institution, dates, person in charge, location, axis and complement.
 * Each accessor writes to or reads from the inherited Entidade storage under the lowercase column
 * name. getPK returns the activity code as the entity's identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Atividades complementares de graduação.
 */
@javax.persistence.Entity
@javax.persistence.Table(name="LY_ATIVIDADES")
public class Ly_atividades extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Atividade
	 */
	@Id
	@javax.persistence.Column(name="ATIVIDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAtividade() {
		// The key has no @GeneratedValue, so the caller must set it before saving, and it must be
		// unique in the table.
		return super.getString("atividade");
	}
	public void setAtividade(String argValor) {
		super.put("atividade",argValor);
	}

	/**
	 * Atividade complementar do currículo
	 */
	@javax.persistence.Column(name="TIPO_ATIV_COMPL", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_ativ_compl() {
		// The type is required and limited to 20 characters, the same length as TIPO_ATIV_COMPL in
		// the workload table.
		return super.getString("tipo_ativ_compl");
	}
	public void setTipo_ativ_compl(String argValor) {
		super.put("tipo_ativ_compl",argValor);
	}

	/**
	 * Curso
	 */
	@javax.persistence.Column(name="CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String argValor) {
		super.put("curso",argValor);
	}

	/**
	 * Pessoa associada
	 */
	@javax.persistence.Column(name="PESSOA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		// The person is an optional numeric value of up to 10 digits, and null is allowed.
		return super.getLong("pessoa");
	}
	public void setPessoa(Long argValor) {
		super.put("pessoa",argValor);
	}

	/**
	 * Descrição da atividade
	 */
	@javax.persistence.Column(name="DESCRICAO", nullable = false, length = 255)
	@NotNull
	@Size(max = 255, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String argValor) {
		super.put("descricao",argValor);
	}

	/**
	 * Carga horária
	 */
	@javax.persistence.Column(name="CH", nullable = false, precision = 9, scale = 2)
	@NotNull
	@Digits(integer = 9, fraction = 2)
	public BigDecimal getCh() {
		// The workload is required, so null fails @NotNull even though the setter lets it through.
		// The precision is 9 with 2 decimals.
		return super.getBigDecimal("ch");
	}
	public void setCh(BigDecimal argValor) {
		// Non-null values are rounded to two places HALF_UP, for example 40.005 becomes 40.01. A
		// null value is stored as-is and then caught by @NotNull during validation.
		super.put("ch",argValor == null ? null : argValor.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * Instituição executora
	 */
	@javax.persistence.Column(name="INSTITUICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getInstituicao() {
		return super.getString("instituicao");
	}
	public void setInstituicao(String argValor) {
		super.put("instituicao",argValor);
	}

	/**
	 * Data início de execução da atividade
	 */
	@javax.persistence.Column(name="DATA_INICIO", length = 23)
	public Date getData_inicio() {
		// The start date is optional. Nothing in this class checks that it falls before data_fim.
		return super.getDate("data_inicio");
	}
	public void setData_inicio(Date argValor) {
		super.put("data_inicio",argValor);
	}

	/**
	 * Data fim de execução da atividade
	 */
	@javax.persistence.Column(name="DATA_FIM", length = 23)
	public Date getData_fim() {
		return super.getDate("data_fim");
	}
	public void setData_fim(Date argValor) {
		super.put("data_fim",argValor);
	}

	@javax.persistence.Column(name="RESPONSAVEL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getResponsavel() {
		// The person in charge, location, axis and complement are free optional strings. Their
		// only limits are the lengths on their annotations.
		return super.getString("responsavel");
	}
	public void setResponsavel(String argValor) {
		super.put("responsavel",argValor);
	}

	@javax.persistence.Column(name="LOCAL_ATIV", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getLocal_ativ() {
		return super.getString("local_ativ");
	}
	public void setLocal_ativ(String argValor) {
		super.put("local_ativ",argValor);
	}

	@javax.persistence.Column(name="EIXO_ATIV", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEixo_ativ() {
		return super.getString("eixo_ativ");
	}
	public void setEixo_ativ(String argValor) {
		super.put("eixo_ativ",argValor);
	}

	@javax.persistence.Column(name="COMPLEMENTO", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getComplemento() {
		return super.getString("complemento");
	}
	public void setComplemento(String argValor) {
		super.put("complemento",argValor);
	}

	@Transient
	public Serializable getPK() {
		// The key is the activity code itself. It is null until setAtividade has been called.
		return getAtividade();
	}

}
