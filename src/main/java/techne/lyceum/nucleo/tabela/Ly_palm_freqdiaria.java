/*
 * JPA entity for LY_PALM_FREQDIARIA, keyed by disciplina, turma, ano, semestre and data through
 * the Ly_palm_freqdiariaId IdClass. Beyond the key it holds a numeric column, two three-digit
 * counts and a one-character flag. Values live in the inherited Entidade store under lowercase
 * keys. getPK copies the five key values into a fresh Ly_palm_freqdiariaId, so callers get a key
 * that compares by value.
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

@SuppressWarnings("serial")
@Entity
@Table(name = "LY_PALM_FREQDIARIA")
@IdClass(Ly_palm_freqdiariaId.class) 
public class Ly_palm_freqdiaria extends Entidade implements java.io.Serializable {
	
	/** default serial version id. */	 
	private static final long serialVersionUID = 1L;	

	@Id 
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull 
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Id 
	@Column(name = "TURMA", nullable = false, length = 20) 
	@NotNull 
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}
	
	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	/**
	 * A four-digit year (at most 9999) fits in a Short, and the two-digit semestre below (at most
	 * 99) fits in a Byte, whose maximum is 127.
	 */
	@Id 
	@Column(name = "ANO", precision = 4, scale = 0, nullable = false) 
	@Digits(integer=4, fraction=0)
	@NotNull 
	public Short getAno() {
		return super.getShort("ano");
	}
	
	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Id 
	@Column(name = "SEMESTRE", precision = 2, scale = 0, nullable = false)
	@Digits(integer=2, fraction=0)
	@NotNull 
	public Byte getSemestre() {
		return super.getByte("semestre");
	}	
	
	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}

	/**
	 * Part of the key, so rows for the same turma on the same day but stored with different times
	 * of day are different keys: Date comparison uses the full millisecond value.
	 */
	@Id 
	@Column(name = "DATA", nullable = false, length = 23)
	@NotNull 
	public Date getData() {
		return super.getDate("data");
	}
	
	public void setData(Date data) {
		super.put("data", data);
	}

	@Column(name = "NUM_FUNC", precision = 15, scale = 0)	
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}	


	@Column(name = "AULAS_DADAS", precision = 3, scale = 0)
	@Digits(integer=3, fraction=0)
	public Short getAulas_dadas() {
		return super.getShort("aulas_dadas");
	}
	
	public void setAulas_dadas(Short aulas_dadas) {
		super.put("aulas_dadas", aulas_dadas);
	}

	@Column(name = "CHAMADA_FEITA", precision = 3, scale = 0)
	@Digits(integer=3, fraction=0)
	public Short getChamada_feita() {
		return super.getShort("chamada_feita");
	}
	
	public void setChamada_feita(Short chamada_feita) {
		super.put("chamada_feita", chamada_feita);
	}

	@Column(name = "TRANSFERIDO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTransferido() {
		return super.getString("transferido");
	}
	
	public void setTransferido(String transferido) {
		super.put("transferido", transferido);
	}

	@Override
	@Transient
	public Serializable getPK() {
		
		// A new key object is built on each call from the current values, so changing a key field
		// later does not alter a key returned earlier.
		Ly_palm_freqdiariaId pk = new Ly_palm_freqdiariaId(); 
		pk.setDisciplina(this.getDisciplina());
		pk.setTurma(this.getTurma());
		pk.setAno(this.getAno());
		pk.setSemestre(this.getSemestre());
		pk.setData(this.getData());
		return pk ;
	}
	
}
