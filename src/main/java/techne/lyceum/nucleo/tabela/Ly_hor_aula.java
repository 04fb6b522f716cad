/*
 * Maps one row of LY_HOR_AULA to a JPA entity with an eight-column primary key: TURNO, FACULDADE,
 * DIA_SEMANA, AULA, DISCIPLINA, TURMA, ANO and SEMESTRE, tied to Ly_hor_aulaId through @IdClass.
 * Each property is read and written through the inherited Entidade store under a lowercase key,
 * and annotations on the getters give JPA property access. The optional columns hold text, dates
 * and a two-decimal quantity. setQtde_aula is the only setter that changes its input before
 * storing it. getPK gathers the eight key values into a new Ly_hor_aulaId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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

/**
*
* Representação da tabela LY_HOR_AULA.
* 
*/
@Entity
@IdClass(techne.lyceum.nucleo.tabela.Ly_hor_aulaId.class)
@Table(name="LY_HOR_AULA")
public class Ly_hor_aula extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
		
	@Id
	@Column(name="TURNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() { return super.getString("turno");	}
	public void setTurno(String turno) { super.put("turno", turno); }
		
	@Id
	@Column(name="FACULDADE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() { return super.getString("faculdade");	}
	public void setFaculdade(String faculdade) { super.put("faculdade", faculdade); }
		
	@Id
	@Column(name="DIA_SEMANA", nullable=false, precision=1, scale=0)
	@NotNull
	@Digits(integer = 1, fraction = 0)
	public Byte getDia_semana() { return super.getByte("dia_semana");	}
	public void setDia_semana(Byte dia_semana) { super.put("dia_semana", dia_semana); }
		
	/**
	 * AULA allows up to three digits, at most 999, which fits in a Short.
	 */
	@Id
	@Column(name="AULA", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getAula() { return super.getShort("aula");	}
	public void setAula(Short aula) { super.put("aula", aula); }
		
	@Id
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() { return super.getString("disciplina");	}
	public void setDisciplina(String disciplina) { super.put("disciplina", disciplina); }
		
	@Id
	@Column(name="TURMA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() { return super.getString("turma");	}
	public void setTurma(String turma) { super.put("turma", turma); }
		
	/**
	 * ANO allows four digits, at most 9999, well inside the Short range of 32767.
	 */
	@Id
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() { return super.getShort("ano");	}
	public void setAno(Short ano) { super.put("ano", ano); }
		
	/**
	 * SEMESTRE allows two digits, so values up to 99 pass even though a Byte could hold up to 127.
	 */
	@Id
	@Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() { return super.getByte("semestre");	}
	public void setSemestre(Byte semestre) { super.put("semestre", semestre); }
	
		
	/**
	 * DEPENDENCIA, TIPO and FREQUENCIA are optional text of at most 20 characters, stored exactly
	 * as given.
	 */
	@Column(name="DEPENDENCIA", nullable=true, length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDependencia() { return super.getString("dependencia");	}
	public void setDependencia(String dependencia) { super.put("dependencia", dependencia); }
		
	@Column(name="TIPO", nullable=true, length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTipo() { return super.getString("tipo");	}
	public void setTipo(String tipo) { super.put("tipo", tipo); }
		
	@Column(name="FREQUENCIA", nullable=true, length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFrequencia() { return super.getString("frequencia");	}
	public void setFrequencia(String frequencia) { super.put("frequencia", frequencia); }
		
	/**
	 * HORAINI_AULA and HORAFIM_AULA are optional Date values, stored and returned through the
	 * Entidade store without any conversion in this class.
	 */
	@Column(name="HORAINI_AULA", nullable=true, length=23)
	public Date getHoraini_aula() { return super.getDate("horaini_aula");	}
	public void setHoraini_aula(Date horaini_aula) { super.put("horaini_aula", horaini_aula); }
		
	@Column(name="HORAFIM_AULA", nullable=true, length=23)
	public Date getHorafim_aula() { return super.getDate("horafim_aula");	}
	public void setHorafim_aula(Date horafim_aula) { super.put("horafim_aula", horafim_aula); }
		
	@Column(name="QTDE_AULA", nullable=true, precision=10, scale=2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getQtde_aula() { return super.getBigDecimal("qtde_aula");	}
	/**
	 * Rounds to two decimals with HALF_UP before storing, so 1.005 becomes 1.01, 2.344 becomes
	 * 2.34 and 7 becomes 7.00. A null is stored as null, so setScale is never called on it.
	 */
	public void setQtde_aula(BigDecimal qtde_aula) { super.put("qtde_aula", qtde_aula == null ? null : qtde_aula.setScale(2, RoundingMode.HALF_UP) ); }
		
	/**
	 * Nothing in this class fills STAMP_ATUALIZACAO; it holds whatever Date the caller passes, or
	 * null.
	 */
	@Column(name="STAMP_ATUALIZACAO", nullable=true, length=23)
	public Date getStamp_atualizacao() { return super.getDate("stamp_atualizacao");	}
	public void setStamp_atualizacao(Date stamp_atualizacao) { super.put("stamp_atualizacao", stamp_atualizacao); }

	/**
	 * Copies each key part into a new Ly_hor_aulaId on every call. The result is separate from
	 * this entity and compares equal to any key holding the same eight values.
	 */
	@Transient
	public Serializable getPK() { 
		Ly_hor_aulaId pk = new Ly_hor_aulaId();
		pk.setTurno(getTurno());
		pk.setFaculdade(getFaculdade());
		pk.setDia_semana(getDia_semana());
		pk.setAula(getAula());
		pk.setDisciplina(getDisciplina());
		pk.setTurma(getTurma());
		pk.setAno(getAno());
		pk.setSemestre(getSemestre());		
		return pk; 
	}	
		
}
