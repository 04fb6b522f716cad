/*
 * Maps LY_TURMA_DOCENTE_CRED, which records credits for one staff member in one class offering.
 * The key has five parts (discipline, class, year, period, staff number), declared by the @Id
 * getters. JPA matches them by name and type to Ly_turma_docente_credId, which getPK builds from
 * the current values. Properties are held in the inherited Entidade store, and each setter writes
 * with put under the same lowercase key its getter reads.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
@IdClass(techne.lyceum.nucleo.tabela.Ly_turma_docente_credId.class)
@Table(name = "LY_TURMA_DOCENTE_CRED")
public class Ly_turma_docente_cred extends Entidade implements Serializable {


	private static final long serialVersionUID = 1L;

	@Id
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

	
	@Id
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

	
	@Id
	@Column(name="ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits (integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano"); 
	}
	public void setAno(Short ano) { 
		super.put("ano", ano); 
	}

	
	@Id
	@Column(name="PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits (integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo"); 
	}
	public void setPeriodo(Byte periodo) { 
		super.put("periodo", periodo); 
	}

	
	/**
	 * The staff number is the last key part, so the same offering can hold one credit row per
	 * staff member; its column is NUMFUNC, whereas LY_TURMA_DOCENTE uses NUM_FUNC.
	 */
	@Id
	@Column(name="NUMFUNC", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits (integer = 15, fraction = 0)
	public Long getNumfunc() {
		return super.getLong("numfunc"); 
	}
	public void setNumfunc(Long numfunc) { 
		super.put("numfunc", numfunc); 
	}

	
	@Column(name="CREDITOS", precision = 10, scale = 2)
	@Digits (integer = 10, fraction = 2)
	public BigDecimal getCreditos() {
		return super.getBigDecimal("creditos"); 
	}
	public void setCreditos(BigDecimal creditos) {
		// Normalises to scale 2 with HALF_UP, so 2.5 becomes 2.50 and 1.235 becomes 1.24. Null
		// passes through, so the optional column can be cleared.
		super.put("creditos", creditos == null ? null : creditos.setScale(2, RoundingMode.HALF_UP)); 
	}

	@Override
	@Transient
	public Serializable getPK() {
		// A fresh key is built on each call, so modifying the returned object leaves this entity
		// unchanged.
		Ly_turma_docente_credId pk = new Ly_turma_docente_credId();
		pk.setDisciplina(getDisciplina());
		pk.setTurma(getTurma());
		pk.setAno(getAno());
		pk.setPeriodo(getPeriodo());
		pk.setNumfunc(getNumfunc());
		return pk;
	}


}
