/*
 * Maps LY_AREA_DOCENTE, whose five-column key repeats the four key columns of Ly_area_concentracao
 * and adds the numeric DOCENTE, declared through @IdClass(Ly_area_docenteId). Each row also has a
 * required start date and an optional end date. Values go through the inherited Entidade store and
 * are read back with getString, getLong and getDate. getPK copies the five key values into a new
 * Ly_area_docenteId.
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
@IdClass(Ly_area_docenteId.class)
@Table(name = "LY_AREA_DOCENTE")
public class Ly_area_docente extends Entidade implements Serializable {

     private static final long serialVersionUID = 1L;

     @Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() { return super.getString("curso"); }
	public void setCurso(String curso) { super.put("curso", curso); }

     @Id
	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() { return super.getString("turno"); }
	public void setTurno(String turno) { super.put("turno", turno); }

     @Id
	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() { return super.getString("curriculo"); }
	public void setCurriculo(String curriculo) { super.put("curriculo", curriculo); }

     @Id
	@Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getArea_concentracao() { return super.getString("area_concentracao"); }
	public void setArea_concentracao(String area_concentracao) { super.put("area_concentracao", area_concentracao); }

     @Id
	@Column(name = "DOCENTE", nullable = false, precision = 15, scale = 0)
	@NotNull
     @Digits(integer = 15, fraction = 0)
	public Long getDocente() { return super.getLong("docente"); }
	public void setDocente(Long docente) { super.put("docente", docente); }

     /**
      * DT_INI is required and DT_FIM is optional; nothing here checks that DT_FIM falls after
      * DT_INI.
      */
     @Column(name = "DT_INI", nullable = false, length = 23)
	@NotNull
	public Date getDt_ini() { return super.getDate("dt_ini"); }
	public void setDt_ini(Date dt_ini) { super.put("dt_ini", dt_ini); }

     @Column(name = "DT_FIM", length = 23)
	public Date getDt_fim() { return super.getDate("dt_fim"); }
	public void setDt_fim(Date dt_fim) { super.put("dt_fim", dt_fim); }

     /**
      * Sets each of the five key parts on a new Ly_area_docenteId through its setters, so each
      * call returns a separate key object.
      */
     @Transient
     public Serializable getPK() {
          Ly_area_docenteId pk = new Ly_area_docenteId();
          pk.setCurso(getCurso());
          pk.setTurno(getTurno());
          pk.setCurriculo(getCurriculo());
          pk.setArea_concentracao(getArea_concentracao());
          pk.setDocente(getDocente());
          return pk;
     }
}
