/*
 * Maps one row of LY_TURMA_CURSO, which links a class offering (discipline, class, year, semester)
 * to a course together with its seat counts. Values live in the inherited Entidade store under
 * lowercase string keys: each setter writes through put, and the matching getter reads the same
 * key with a typed getter. The five getters marked @Id form the composite key, which JPA matches
 * by property name and type to Ly_turma_cursoId. getPK copies those five values into a new
 * instance of that class.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
@IdClass(techne.lyceum.nucleo.tabela.Ly_turma_cursoId.class)
@Table(name = "LY_TURMA_CURSO")
public class Ly_turma_curso extends Entidade implements Serializable {


	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getDisciplina() {
		// The key string here and the one in the setter must stay identical, or the property would
		// be split across two entries of the store.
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
	@Column(name="SEMESTRE", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits (integer = 2, fraction = 0)
	public Byte getSemestre() {
		return super.getByte("semestre"); 
	}
	public void setSemestre(Byte semestre) { 
		super.put("semestre", semestre); 
	}

	
	/**
	 * Course is the fifth key part, so the same offering can appear once per course, with rows
	 * differing only in this value.
	 */
	@Id
	@Column(name="CURSO", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getCurso() {
		return super.getString("curso"); 
	}
	public void setCurso(String curso) { 
		super.put("curso", curso); 
	}

	
	/**
	 * The seat count is required, while the two counts that follow accept null; all three allow at
	 * most ten integer digits.
	 */
	@Column(name="VAGAS", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits (integer = 10, fraction = 0)
	public Long getVagas() {
		return super.getLong("vagas"); 
	}
	public void setVagas(Long vagas) { 
		super.put("vagas", vagas); 
	}

	
	@Column(name="VAGAS_CALOUROS", precision = 10, scale = 0)
	@Digits (integer = 10, fraction = 0)
	public Long getVagas_calouros() {
		return super.getLong("vagas_calouros"); 
	}
	public void setVagas_calouros(Long vagas_calouros) { 
		super.put("vagas_calouros", vagas_calouros); 
	}

	
	@Column(name="VAGAS_VETERANOS", precision = 10, scale = 0)
	@Digits (integer = 10, fraction = 0)
	public Long getVagas_veteranos() {
		return super.getLong("vagas_veteranos");
	}
	public void setVagas_veteranos(Long vagas_veteranos) { 
		super.put("vagas_veteranos", vagas_veteranos);
	}

	@Override
	@Transient
	public Serializable getPK() {
		// A new key object is built on each call, so changing the returned key does not change
		// this entity, and two calls return distinct objects that are equal.
		Ly_turma_cursoId pk = new Ly_turma_cursoId();
		pk.setDisciplina(getDisciplina());
		pk.setTurma(getTurma());
		pk.setAno(getAno());
		pk.setSemestre(getSemestre());
		pk.setCurso(getCurso());
		return pk;
	}


}
