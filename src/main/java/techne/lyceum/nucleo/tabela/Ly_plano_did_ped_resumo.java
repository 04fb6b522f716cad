/*
 * Maps LY_PLANO_DID_PED_RESUMO as a JPA entity keyed by disciplina alone. Every value goes through
 * the inherited Entidade getters and put, under lowercase keys. Unlike Ly_plano_did_ped_res_t,
 * there is no turma, ano or semestre and no @IdClass, so getPK returns the disciplina String
 * itself. Besides text columns capped at 2000 characters, it carries a required one-character
 * pode_alterar_turma and ten same-shaped fl_field columns.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_PLANO_DID_PED_RESUMO")
public class Ly_plano_did_ped_resumo extends Entidade implements Serializable {
      private static final long serialVersionUID = 1L;
      
      @Id
      @Column(name="DISCIPLINA", nullable=false, length=20)
      @NotNull
      @Size(max=20, message="deve ter no máximo {max} caracteres")
      public String getDisciplina() { return super.getString("disciplina"); }
      
      public void setDisciplina(String disciplina) { super.put("disciplina", disciplina); }
      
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
      
      @Column(name="PODE_ALTERAR_TURMA", nullable=false, length=1)
      @NotNull
      @Size(max=1, message="deve ter no máximo {max} caracteres")
      public String getPode_alterar_turma() { return super.getString("pode_alterar_turma"); }
      
      public void setPode_alterar_turma(String pode_alterar_turma) { super.put("pode_alterar_turma", pode_alterar_turma); }
      
      @Column(name="ATIV_ACAD_SUPERV", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getAtiv_acad_superv() { return super.getString("ativ_acad_superv"); }
      
      public void setAtiv_acad_superv(String ativ_acad_superv) { super.put("ativ_acad_superv", ativ_acad_superv); }
      
      /**
       * The ten fl_field columns share the same 2000-character limit, each under its own key. When
       * adding or renaming one, keep the column name, the key string and the accessor suffix in
       * step.
       */
      @Column(name="FL_FIELD_01", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_01() { return super.getString("fl_field_01"); }
      
      public void setFl_field_01(String fl_field_01) { super.put("fl_field_01", fl_field_01); }
      
      @Column(name="FL_FIELD_02", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_02() { return super.getString("fl_field_02"); }
      
      public void setFl_field_02(String fl_field_02) { super.put("fl_field_02", fl_field_02); }
      
      @Column(name="FL_FIELD_03", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_03() { return super.getString("fl_field_03"); }
      
      public void setFl_field_03(String fl_field_03) { super.put("fl_field_03", fl_field_03); }
      
      @Column(name="FL_FIELD_04", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_04() { return super.getString("fl_field_04"); }
      
      public void setFl_field_04(String fl_field_04) { super.put("fl_field_04", fl_field_04); }
      
      @Column(name="FL_FIELD_05", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_05() { return super.getString("fl_field_05"); }
      
      public void setFl_field_05(String fl_field_05) { super.put("fl_field_05", fl_field_05); }
      
      @Column(name="FL_FIELD_06", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_06() { return super.getString("fl_field_06"); }
      
      public void setFl_field_06(String fl_field_06) { super.put("fl_field_06", fl_field_06); }
      
      @Column(name="FL_FIELD_07", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_07() { return super.getString("fl_field_07"); }
      
      public void setFl_field_07(String fl_field_07) { super.put("fl_field_07", fl_field_07); }
      
      @Column(name="FL_FIELD_08", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_08() { return super.getString("fl_field_08"); }
      
      public void setFl_field_08(String fl_field_08) { super.put("fl_field_08", fl_field_08); }
      
      @Column(name="FL_FIELD_09", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_09() { return super.getString("fl_field_09"); }
      
      public void setFl_field_09(String fl_field_09) { super.put("fl_field_09", fl_field_09); }
      
      @Column(name="FL_FIELD_10", length=2000)
      @Size(max=2000, message="deve ter no máximo {max} caracteres")
      public String getFl_field_10() { return super.getString("fl_field_10"); }
      
      public void setFl_field_10(String fl_field_10) { super.put("fl_field_10", fl_field_10); }
      
      @Transient
      public Serializable getPK() { return this.getDisciplina(); }
}
