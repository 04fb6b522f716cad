/*
 * Maps LY_AREA_CONCURSO, with one row per pair of AREA and CONCURSO and that pair as the composite
 * key declared through @IdClass(Ly_area_concursoId). Besides the key it carries two formula texts
 * of up to 500 characters, two single-character columns and ten generic 2000-character text
 * columns. All of them are stored in the inherited Entidade store under lowercase keys. getPK
 * assembles a Ly_area_concursoId from the two key values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_area_concursoId.class)
@Table(name = "LY_AREA_CONCURSO")
public class Ly_area_concurso extends Entidade implements Serializable {

     private static final long serialVersionUID = 1L;

     @Id
	@Column(name = "AREA", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getArea() { return super.getString("area"); }
	public void setArea(String area) { super.put("area", area); }

     @Id
	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() { return super.getString("concurso"); }
	public void setConcurso(String concurso) { super.put("concurso", concurso); }

     /**
      * The two formula columns are held as plain text of at most 500 characters; nothing in this
      * class parses or evaluates them.
      */
     @Column(name = "FORMULA_SEM_ENEM", length = 500)
     @Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_sem_enem() { return super.getString("formula_sem_enem"); }
	public void setFormula_sem_enem(String formula_sem_enem) { super.put("formula_sem_enem", formula_sem_enem); }

     @Column(name = "FORMULA_COM_ENEM", length = 500)
     @Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_com_enem() { return super.getString("formula_com_enem"); }
	public void setFormula_com_enem(String formula_com_enem) { super.put("formula_com_enem", formula_com_enem); }

     @Column(name = "ATUAL_TOTAL_PONTOS", length = 1)
     @Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAtual_total_pontos() { return super.getString("atual_total_pontos"); }
	public void setAtual_total_pontos(String atual_total_pontos) { super.put("atual_total_pontos", atual_total_pontos); }

     @Column(name = "CAND_ENEM_DISPENSA_PROVA", length = 1)
     @Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCand_enem_dispensa_prova() { return super.getString("cand_enem_dispensa_prova"); }
	public void setCand_enem_dispensa_prova(String cand_enem_dispensa_prova) { super.put("cand_enem_dispensa_prova", cand_enem_dispensa_prova); }

     /**
      * The ten FL_FIELD columns repeat the same shape: optional and up to 2000 characters, with
      * each getter and setter using the same lowercase key. If one of the pair used a differently
      * typed key, the setter's value could not be read through the getter.
      */
     @Column(name = "FL_FIELD_01", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() { return super.getString("fl_field_01"); }
	public void setFl_field_01(String fl_field_01) { super.put("fl_field_01", fl_field_01); }

     @Column(name = "FL_FIELD_02", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() { return super.getString("fl_field_02"); }
	public void setFl_field_02(String fl_field_02) { super.put("fl_field_02", fl_field_02); }

     @Column(name = "FL_FIELD_03", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() { return super.getString("fl_field_03"); }
	public void setFl_field_03(String fl_field_03) { super.put("fl_field_03", fl_field_03); }

     @Column(name = "FL_FIELD_04", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() { return super.getString("fl_field_04"); }
	public void setFl_field_04(String fl_field_04) { super.put("fl_field_04", fl_field_04); }

     @Column(name = "FL_FIELD_05", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() { return super.getString("fl_field_05"); }
	public void setFl_field_05(String fl_field_05) { super.put("fl_field_05", fl_field_05); }

     @Column(name = "FL_FIELD_06", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() { return super.getString("fl_field_06"); }
	public void setFl_field_06(String fl_field_06) { super.put("fl_field_06", fl_field_06); }

     @Column(name = "FL_FIELD_07", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() { return super.getString("fl_field_07"); }
	public void setFl_field_07(String fl_field_07) { super.put("fl_field_07", fl_field_07); }

     @Column(name = "FL_FIELD_08", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() { return super.getString("fl_field_08"); }
	public void setFl_field_08(String fl_field_08) { super.put("fl_field_08", fl_field_08); }

     @Column(name = "FL_FIELD_09", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() { return super.getString("fl_field_09"); }
	public void setFl_field_09(String fl_field_09) { super.put("fl_field_09", fl_field_09); }

     @Column(name = "FL_FIELD_10", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() { return super.getString("fl_field_10"); }
	public void setFl_field_10(String fl_field_10) { super.put("fl_field_10", fl_field_10); }

     @Transient
     public Serializable getPK() {
          Ly_area_concursoId pk = new Ly_area_concursoId();
          pk.setArea(getArea());
          pk.setConcurso(getConcurso());
          return pk;
     }

}
