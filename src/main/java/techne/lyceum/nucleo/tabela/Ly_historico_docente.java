/*
 * Maps one row of LY_HISTORICO_DOCENTE, whose primary key is made of all six of its columns:
 * ALUNO, ORDEM, ANO, PERIODO, DISCIPLINA and NUM_FUNC. Values live in the inherited Entidade store
 * under lowercase keys. @IdClass ties the six @Id getters to Ly_historico_docenteId, whose
 * properties must match them in name and type for JPA to build and look up keys. getPK copies the
 * current key values into a new Ly_historico_docenteId.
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

/**
*
* Representação da tabela LY_HISTORICO_DOCENTE.
* 
*/
@Entity
@IdClass(techne.lyceum.nucleo.tabela.Ly_historico_docenteId.class)
@Table(name="LY_HISTORICO_DOCENTE")
public class Ly_historico_docente extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
		
	@Id
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() { return super.getString("aluno");	}
	public void setAluno(String aluno) { super.put("aluno", aluno); }
		
	@Id
	@Column(name="ORDEM", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getOrdem() { return super.getShort("ordem");	}
	public void setOrdem(Short ordem) { super.put("ordem", ordem); }
		
	@Id
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() { return super.getShort("ano");	}
	public void setAno(Short ano) { super.put("ano", ano); }
		
	@Id
	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() { return super.getByte("periodo");	}
	public void setPeriodo(Byte periodo) { super.put("periodo", periodo); }
		
	@Id
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() { return super.getString("disciplina");	}
	public void setDisciplina(String disciplina) { super.put("disciplina", disciplina); }
		
	/**
	 * NUM_FUNC allows up to 15 digits, which a Long holds without overflow.
	 */
	@Id
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() { return super.getLong("num_func");	}
	public void setNum_func(Long num_func) { super.put("num_func", num_func); }

	/**
	 * Builds a fresh key object on each call, so changing the returned key does not change this
	 * entity. Two calls on the same entity compare equal through Ly_historico_docenteId.equals.
	 */
	@Transient
	public Serializable getPK() { 
		Ly_historico_docenteId pk = new Ly_historico_docenteId();
		pk.setAluno(getAluno());
		pk.setOrdem(getOrdem());
		pk.setAno(getAno());
		pk.setPeriodo(getPeriodo());
		pk.setDisciplina(getDisciplina());
		pk.setNum_func(getNum_func());		
		return pk; 
	}	
		
}
