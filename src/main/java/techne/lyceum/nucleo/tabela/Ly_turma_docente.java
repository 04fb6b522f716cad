/*
 * Maps one LY_TURMA_DOCENTE row, which assigns a staff number to a class offering (discipline,
 * class, year, period). The row also carries optional notes, hour load, a date range and
 * last-change data. Unlike the composite-key tables, its identity is a single surrogate key
 * generated by the database, and getPK returns that value directly. Each property is kept in the
 * inherited Entidade store under a lowercase key: the setter writes it with put, and a typed
 * getter reads it back with the same key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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

@Entity
@Table(name = "LY_TURMA_DOCENTE")
public class Ly_turma_docente extends Entidade implements Serializable {


	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="CHAVE", nullable = false, precision = 10, scale = 0)
	@Digits (integer = 10, fraction = 0)
	public Long getChave() {
		return super.getLong("chave"); 
	}
	public void setChave(Long chave) { 
		super.put("chave", chave); 
	}

	
	/**
	 * The staff number allows up to fifteen digits, well within the range of Long.
	 */
	@Column(name="NUM_FUNC", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits (integer = 15, fraction = 0)
	public Long getNum_func() {
		return super.getLong("num_func"); 
	}
	public void setNum_func(Long num_func) { 
		super.put("num_func", num_func); 
	}

	
	@Column(name="DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getDisciplina() {
		return super.getString("disciplina"); 
	}
	public void setDisciplina(String disciplina) { 
		super.put("disciplina", disciplina); 
	}

	
	@Column(name="TURMA", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getTurma() {
		return super.getString("turma"); 
	}
	public void setTurma(String turma) { 
		super.put("turma", turma); 
	}

	
	@Column(name="ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits (integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano"); 
	}
	public void setAno(Short ano) { 
		super.put("ano", ano); 
	}

	
	/**
	 * This column is named PERIODO, where the course table uses SEMESTRE; both are two-digit Byte
	 * values.
	 */
	@Column(name="PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits (integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo"); 
	}
	public void setPeriodo(Byte periodo) { 
		super.put("periodo", periodo); 
	}

	
	@Column(name="OBSERVACAO", length = 2000)
	@Size (max = 2000,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getObservacao() {
		return super.getString("observacao"); 
	}
	public void setObservacao(String observacao) { 
		super.put("observacao", observacao); 
	}

	
	@Column(name="CARGA_HOR", precision = 10, scale = 2)
	@Digits (integer = 10, fraction = 2)
	public BigDecimal getCarga_hor() {
		return super.getBigDecimal("carga_hor"); 
	}
	public void setCarga_hor(BigDecimal carga_hor) {
		// Rounds to two decimals with HALF_UP before storing, so the value fits the scale-2 column
		// and the @Digits fraction limit. For example, 7.125 becomes 7.13, 7.124 becomes 7.12 and
		// 8 becomes 8.00. Null is stored as null instead of throwing.
		super.put("carga_hor", carga_hor == null ? null : carga_hor.setScale(2, RoundingMode.HALF_UP)); 
	}

	
	/**
	 * Optional; this class enforces no ordering between this date and dt_fim.
	 */
	@Column(name="DT_INICIO", length = 23)
	public Date getDt_inicio() {
		return super.getDate("dt_inicio"); 
	}
	public void setDt_inicio(Date dt_inicio) { 
		super.put("dt_inicio", dt_inicio); 
	}

	
	@Column(name="DT_FIM", length = 23)
	public Date getDt_fim() {
		return super.getDate("dt_fim"); 
	}
	public void setDt_fim(Date dt_fim) { 
		super.put("dt_fim", dt_fim); 
	}

	@Transient
	public Serializable getPK() {
		// Returns the generated key itself rather than a key object, so it yields null for an
		// entity not yet inserted.
		return getChave();
	}
	
	
	/**
	 * The last-change date and user are plain optional columns; nothing in this class sets them
	 * automatically.
	 */
	@Column(name="DT_ULTALT", length = 23)
	public Date getDt_ultalt() {
		return super.getDate("dt_ultalt"); 
	}
	public void setDt_ultalt(Date dt_ultalt) { 
		super.put("dt_ultalt", dt_ultalt); 
	}

	
	@Column(name="USUARIO", length = 20)
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getUsuario() {
		return super.getString("usuario"); 
	}
	public void setUsuario(String usuario) { 
		super.put("usuario", usuario); 
	}


}
