/*
 * Maps one row of LY_PLANO_DID_PED_RES_T as a JPA entity whose values live in the inherited
 * Entidade rather than in fields. Each getter reads, and each setter writes, under a fixed
 * lowercase key such as "ementa_resumo". The four @Id getters form a composite key whose class is
 * named by @IdClass, and getPK copies their current values into a new instance of that class. The
 * other columns are optional text whose lengths are checked by @Size.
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
@IdClass(Ly_plano_did_ped_res_tId.class)
@Table(name="LY_PLANO_DID_PED_RES_T")
public class Ly_plano_did_ped_res_t extends Entidade implements Serializable {
      private static final long serialVersionUID = 1L;
      
      /**
       * The getter and setter of each property must use the same key string with Entidade. Keep
       * them identical when renaming or adding a column.
       */
      @Id
      @Column(name="DISCIPLINA", nullable=false, length=20)
      @NotNull
      @Size(max=20, message="deve ter no máximo {max} caracteres")
      public String getDisciplina() { return super.getString("disciplina"); }
      
      public void setDisciplina(String disciplina) { super.put("disciplina", disciplina); }
      
      @Id
      @Column(name="TURMA", nullable=false, length=20)
      @NotNull
      @Size(max=20, message="deve ter no máximo {max} caracteres")
      public String getTurma() { return super.getString("turma"); }
      
      public void setTurma(String turma) { super.put("turma", turma); }
      
      @Id
      @Column(name="ANO", nullable=false, precision=4, scale=0)
      @NotNull
      @Digits(integer=4, fraction=0)
      public Short getAno() { return super.getShort("ano"); }
      
      public void setAno(Short ano) { super.put("ano", ano); }
      
      @Id
      @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
      @NotNull
      @Digits(integer=2, fraction=0)
      public Byte getSemestre() { return super.getByte("semestre"); }
      
      public void setSemestre(Byte semestre) { super.put("semestre", semestre); }
      
      @Column(name="EMENTA_RESUMO", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getEmenta_resumo() { return super.getString("ementa_resumo"); }
      
      public void setEmenta_resumo(String ementa_resumo) { super.put("ementa_resumo", ementa_resumo); }
      
      @Column(name="OBJETIVO", length=2147483647)
      @Size(max=2147483647, message="deve ter no máximo {max} caracteres")
      public String getObjetivo() { return super.getString("objetivo"); }
      
      public void setObjetivo(String objetivo) { super.put("objetivo", objetivo); }
      
      @Column(name="METODOLOGIA", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getMetodologia() { return super.getString("metodologia"); }
      
      public void setMetodologia(String metodologia) { super.put("metodologia", metodologia); }
      
      @Column(name="CRITERIO_AVAL", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getCriterio_aval() { return super.getString("criterio_aval"); }
      
      public void setCriterio_aval(String criterio_aval) { super.put("criterio_aval", criterio_aval); }
      
      @Column(name="ATIV_ACAD_SUPERV", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getAtiv_acad_superv() { return super.getString("ativ_acad_superv"); }
      
      public void setAtiv_acad_superv(String ativ_acad_superv) { super.put("ativ_acad_superv", ativ_acad_superv); }
      
      /**
       * bibliografia allows 7000 characters, more than the 2000 of the other text columns, so
       * longer reference lists are accepted here.
       */
      @Column(name="BIBLIOGRAFIA", length=7000)
      @Size(max=7000, message="deve ter no máximo {max} caracteres")
      public String getBibliografia() { return super.getString("bibliografia"); }
      
      public void setBibliografia(String bibliografia) { super.put("bibliografia", bibliografia); }
      
      @Column(name="SITUACAO", length=15)
      @Size(max=15, message="deve ter no máximo {max} caracteres")
      public String getSituacao() { return super.getString("situacao"); }
      
      public void setSituacao(String situacao) { super.put("situacao", situacao); }
      
      @Transient
      public Serializable getPK() {
        Ly_plano_did_ped_res_tId id= new Ly_plano_did_ped_res_tId();
        
        id.setDisciplina(this.getDisciplina());
        id.setTurma(this.getTurma());
        id.setAno(this.getAno());
        id.setSemestre(this.getSemestre());
        
        return id;
      }
}
