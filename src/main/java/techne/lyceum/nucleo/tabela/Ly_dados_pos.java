/*
 * Maps LY_DADOS_POS with one row per aluno, holding four optional Date columns and three optional
 * text columns limited to 2000, 2000 and 100 characters. Only ALUNO is required; every other
 * column may be null. Values live in the inherited Entidade store under the lower-case column
 * name, and getPK returns the aluno string itself as the key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_DADOS_POS")
public class Ly_dados_pos extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	// columns START
	
	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Column(name = "PRAZO_FINAL", length = 23)
	public Date getPrazo_final() {
		return super.getDate("prazo_final");
	}
	public void setPrazo_final(Date prazo_final) {
		// Each setter must use the same key string as its getter; with a mismatch the value would
		// be stored where the getter never reads it, and JPA would persist null for the column.
		super.put("prazo_final", prazo_final);
	}

	@Column(name = "DT_FASE_CURRICULAR", length = 23)
	public Date getDt_fase_curricular() {
		return super.getDate("dt_fase_curricular");
	}
	public void setDt_fase_curricular(Date dt_fase_curricular) {
		super.put("dt_fase_curricular", dt_fase_curricular);
	}

	@Column(name = "OBSERVACAO", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getObservacao() {
		return super.getString("observacao");
	}
	public void setObservacao(String observacao) {
		super.put("observacao", observacao);
	}

	@Column(name = "DT_PROTOCOLO_PESQ", length = 23)
	public Date getDt_protocolo_pesq() {
		return super.getDate("dt_protocolo_pesq");
	}
	public void setDt_protocolo_pesq(Date dt_protocolo_pesq) {
		super.put("dt_protocolo_pesq", dt_protocolo_pesq);
	}

	@Column(name = "DT_ACEITE_PESQ", length = 23)
	public Date getDt_aceite_pesq() {
		return super.getDate("dt_aceite_pesq");
	}
	public void setDt_aceite_pesq(Date dt_aceite_pesq) {
		super.put("dt_aceite_pesq", dt_aceite_pesq);
	}

	@Column(name = "DESCRICAO_PESQ", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getDescricao_pesq() {
		return super.getString("descricao_pesq");
	}
	public void setDescricao_pesq(String descricao_pesq) {
		super.put("descricao_pesq", descricao_pesq);
	}

	@Column(name = "MEIO_DE_DIVULGACAO", length = 100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getMeio_de_divulgacao() {
		return super.getString("meio_de_divulgacao");
	}
	public void setMeio_de_divulgacao(String meio_de_divulgacao) {
		super.put("meio_de_divulgacao", meio_de_divulgacao);
	}

	//columns END

	@Override
	@Transient
	public Serializable getPK() {
		// The single-column key is returned as the String itself rather than wrapped in a key
		// class, so comparing keys relies on String equality.
		return getAluno();
	}

}
