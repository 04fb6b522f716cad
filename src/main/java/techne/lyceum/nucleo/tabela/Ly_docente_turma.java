/*
 * Maps a row of LY_DOCENTE_TURMA whose key has five columns: NUM_FUNC, DISCIPLINA, TURMA, ANO and
 * PERIODO. Through @IdClass, JPA matches these five @Id getters by name and type against the
 * properties of Ly_docente_turmaId, and getPK builds that same id type from the current values.
 * The remaining columns (observation text, priority, allocation type and confirmation date) are
 * optional and kept in the inherited Entidade store under lowercase keys.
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
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_docente_turmaId.class)
@Table(name="LY_DOCENTE_TURMA")
public class Ly_docente_turma extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id 
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}
		
	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}
	
	@Id 
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}
		
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}
	
	@Id 
	@Column(name="TURMA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}
		
	public void setTurma(String turma) {
		super.put("turma", turma);
	}
	
	@Id 
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}
		
	public void setAno(Short ano) {
		super.put("ano", ano);
	}
	
	/**
	 * PERIODO is a Byte limited to two digits, so validation accepts values up to 99.
	 */
	@Id 
	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}
		
	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}
	
	@Column(name="OBSERVACAO", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getObservacao() {
		return super.getString("observacao");
	}
		
	public void setObservacao(String observacao) {
		super.put("observacao", observacao);
	}
	
	@Column(name="PRIORIDADE", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getPrioridade() {
		return super.getShort("prioridade");
	}
		
	public void setPrioridade(Short prioridade) {
		super.put("prioridade", prioridade);
	}
	
	@Column(name="TIPO_ALOCACAO", length=40)
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getTipo_alocacao() {
		return super.getString("tipo_alocacao");
	}
		
	public void setTipo_alocacao(String tipo_alocacao) {
		super.put("tipo_alocacao", tipo_alocacao);
	}
	
	@Column(name="DATA_CONFIRMACAO", length=23)
	public Date getData_confirmacao() {
		return super.getDate("data_confirmacao");
	}
		
	public void setData_confirmacao(Date data_confirmacao) {
		super.put("data_confirmacao", data_confirmacao);
	}
	
	@Transient
	public Serializable getPK() {
		Ly_docente_turmaId pk = new Ly_docente_turmaId();
		pk.setNum_func(getNum_func());
		pk.setDisciplina(getDisciplina());
		pk.setTurma(getTurma());
		pk.setAno(getAno());
		pk.setPeriodo(getPeriodo());
		return pk;
	}
}
